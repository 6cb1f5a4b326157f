// Shim onto Compose runtime 1.7.6: p0.b_2 is the composable-lambda holder (ComposableLambda; built empty, then given
// its body through the `e` member in i0).
package p0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias b_2 = ComposableLambda

fun b_2(key: Int, tracked: Boolean): b_2 = composableLambdaInstance(key, tracked, Unit)
