package app.ui.content

import androidx.compose.runtime.Composer

/**
 * Calls the composable methodName of class className in its compiled form: args, then the
 * composer, then 0 for each changed/default int that follows.
 */
fun ContentItem(className: String, methodName: String, composer: Composer, vararg args: Any?) {
    // Overloads are told apart only by a Composer sitting right after args; the first match wins.
    val method = Class.forName(className).declaredMethods.first {
        it.name == methodName && it.parameterTypes.getOrNull(args.size) == Composer::class.java
    }
    method.isAccessible = true
    // The trailing ints are all 0. For example, parameterCount 6 with 3 args gives two zeros.
    method.invoke(null, *args, composer, *Array(method.parameterCount - args.size - 1) { 0 })
}
