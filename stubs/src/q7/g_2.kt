// Shim onto Compose runtime 1.7.6: q7.g_2.p is Updater.set on the node being emitted.
package q7

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object g_2 {
    fun <T, V> p(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
}
