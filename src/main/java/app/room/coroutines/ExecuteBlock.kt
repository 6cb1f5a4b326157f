/*
 * Runs the callable once on the calling coroutine and returns its result.
 */
package app.room.coroutines

import java.util.concurrent.Callable

internal class ExecuteBlock(
    private val callable: Callable<Any?>
) {
    suspend fun invoke(): Any? {
        return callable.call()
    }
}
