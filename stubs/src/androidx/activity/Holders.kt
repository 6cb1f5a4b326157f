// Shim onto Compose 1.7.6 (runtime, foundation, material): the R8-merged holders androidx.activity.m_2, o_2 and n.
package androidx.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import internals.ComposeBridge

// Defaulted padding values come as 0 placeholders, which equal the real defaults (0.dp), so masks need no reading.
object m_2 {
    fun <T> A(value: T) = mutableStateOf(value)
    fun q(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
    fun F(modifier: Modifier, all: Int) = modifier.padding(all.dp)
    fun F(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    fun H(modifier: Modifier, horizontal: Int, vertical: Float, mask: Int) = modifier.padding(horizontal.dp, vertical.dp)
    fun I(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    fun E(modifier: Modifier, padding: PaddingValues) = modifier.padding(padding)
    fun o(modifier: Modifier, shape: Shape) = modifier.clip(shape)

    /** material Card(modifier, shape, backgroundColor, contentColor, border, elevation, content); R8 dropped contentColor. */
    private val card = Class.forName("androidx.compose.material.CardKt").methods.single { it.name == "Card-F-jzlyU" }
    fun b(
        modifier: Modifier, shape: Shape, backgroundColor: Color, border: BorderStroke?, elevation: Float,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int
    ) {
        card.invoke(null, modifier, shape, backgroundColor.value.toLong(), 0L, border, elevation, content, composer, changed, default)
    }
}

object o_2 {
    fun g(modifier: Modifier, color: Color) = modifier.background(color)
    fun m(composer: Composer) = ComposeBridge.isSystemInDarkTheme(composer)
}

/** Sets the last node property, turns reuse back on and hands the node's updater to the modifier materializer. */
object n {
    fun <T, V> a(composer: Composer, value: V, block: T.(V) -> Unit, nodeComposer: Composer): SkippableUpdater<T> {
        Updater<T>(composer).set(value, block)
        nodeComposer.enableReusing()
        return SkippableUpdater(nodeComposer)
    }
}
