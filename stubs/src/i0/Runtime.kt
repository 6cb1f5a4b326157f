// Shim onto Compose runtime 1.7.6: the R8 names i0.* and the one-letter members the code calls on Composer,
// ScopeUpdateScope and ComposableLambda (declared once here; the calling files import i0.*).
package i0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda

typealias h_2 = Composer
typealias x1_2 = ScopeUpdateScope
typealias w0_2<T> = MutableState<T>
typealias z1_2<T> = SkippableUpdater<T>
typealias d_2 = Applier<*>
typealias n2_2 = ProvidableCompositionLocal<*>

/** Composer.Companion as the code reaches it: `h_2.a_2.b` is Composer.Empty. */
val Composer.Companion.a_2 get() = ComposerCompanion

object ComposerCompanion {
    val b: Any = Composer.Empty
}

fun Composer.B() = skipping
fun Composer.e() = skipToGroupEnd()
fun Composer.y(key: Int) = startRestartGroup(key)
fun Composer.M() = endRestartGroup()
fun Composer.c(value: Boolean) = changed(value)
fun Composer.L(value: Any?) = changed(value)
fun Composer.j(value: Int) = changed(value)
fun Composer.f(key: Int) = startReplaceableGroup(key)
fun Composer.F() = endReplaceableGroup()
fun Composer.G() = endNode()
fun Composer.g() = rememberedValue()
fun Composer.z(value: Any?) = updateRememberedValue(value)
@Suppress("UNCHECKED_CAST")
@OptIn(InternalComposeApi::class)
fun Composer.J(local: CompositionLocal<*>) = consume(local as CompositionLocal<Any?>)
fun Composer.K() = applier
fun Composer.A() = startReusableNode()
fun Composer.q() = inserting
fun <T> Composer.N(factory: () -> T) = createNode(factory)
fun Composer.u() = useNode()
fun Composer.H() = disableReusing()
fun Composer.i() = enableReusing()

fun ScopeUpdateScope.a(block: (Composer, Int) -> Unit) = updateScope(block)

fun ComposableLambda.e(block: Any) = ComposeBridge.update(this, block)
fun ComposableLambda.P(p1: Any?, composer: Composer, changed: Int) = invoke(p1, composer, changed)
