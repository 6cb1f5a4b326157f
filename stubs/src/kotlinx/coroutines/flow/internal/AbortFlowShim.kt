// Shim onto kotlinx-coroutines: its AbortFlowException (internal to Kotlin), made through Java.
package kotlinx.coroutines.flow.internal

import internals.Internals

fun AbortFlowException(owner: Any): Throwable = Internals.abortFlow(owner)
