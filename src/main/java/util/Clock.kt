package util

import java.util.Date

/**
 * The app's source of the current time.
 */
object Clock {
    /**
     * Returns the object itself, for callers written against an instance.
     */
    fun getInstance() = this

    /**
     * Creates a new Date on each call, holding the current wall-clock time.
     */
    fun now() = Date()
}
