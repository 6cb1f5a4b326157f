// Shim onto Compose runtime 1.7.6: the one-letter members the compiled-form code still calls on Composer (the calling
// files import internals.*), and the composable lambda built empty and given its body afterwards
// (ComposableLambdaImpl.update is internal to Kotlin, so it goes through ComposeBridge).
package internals

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun Composer.B() = skipping
fun Composer.e() = skipToGroupEnd()
fun Composer.L(value: Any?) = changed(value)
fun Composer.f(key: Int) = startReplaceableGroup(key)
fun Composer.F() = endReplaceableGroup()

/** A composable lambda with no body yet; [update] gives it one. */
fun composableLambdaInstance(key: Int, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, Unit)

fun ComposableLambda.update(block: Any) = ComposeBridge.update(this, block)

/** Three nested replaceable groups opened in one call (an outline of the compiled code). */
fun startReplaceableGroups(composer: Composer, key1: Int, key2: Int, key3: Int) {
    composer.startReplaceableGroup(key1)
    composer.startReplaceableGroup(key2)
    composer.startReplaceableGroup(key3)
}

/** Sets the last node property, turns reuse back on and hands the node's updater to the modifier materializer. */
fun <T, V> finishNodeUpdate(composer: Composer, value: V, block: T.(V) -> Unit, nodeComposer: Composer): SkippableUpdater<T> {
    Updater<T>(composer).set(value, block)
    nodeComposer.enableReusing()
    return SkippableUpdater(nodeComposer)
}

/** Sets one property of the node being emitted: Updater.set (its JVM form takes the composer). */
fun <T, V> setNodeProperty(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
