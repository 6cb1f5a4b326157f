// Shim onto Compose runtime 1.7.6: x0_2.d is an R8 outline of three startReplaceableGroup calls.
package androidx.appcompat.widget

import androidx.compose.runtime.Composer

object x0_2 {
    fun d(composer: Composer, key1: Int, key2: Int, key3: Int) {
        composer.startReplaceableGroup(key1)
        composer.startReplaceableGroup(key2)
        composer.startReplaceableGroup(key3)
    }
}
