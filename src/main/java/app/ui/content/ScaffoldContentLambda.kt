/*
 * Wraps items in a Scaffold and keeps a selected-index state, remembered across recompositions,
 * that is shared by two slot lambdas.
 */
package app.ui.content

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import internals.*
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

// Represents a Scaffold-based content lambda that renders items from an array and retains a mutable index state across recompositions.
class ScaffoldContentLambda(
    private val itemsArray: Array<Any?>,
    private val label: String,
    private val id: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        if (flags and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The replaceable group keeps the remembered slot in the same position on every pass.
            composer.startReplaceableGroup(-492369756)
            var rememberedState = composer.rememberedValue()
            // On first composition the slot is empty, so a state starting at 0 is stored; later
            // passes get the same object back, and the selection survives recomposition.
            if (rememberedState == Composer.Empty) {
                rememberedState = mutableStateOf(0)
                composer.updateRememberedValue(rememberedState)
            }
            composer.endReplaceableGroup()
            // The cast holds because this group only ever stores a MutableState<Int>.
            @Suppress("UNCHECKED_CAST")
            val indexState = rememberedState as MutableState<Int>
            // IndexStepLambda and the content slot's IndexedContentLambda receive the same
            // indexState, so the displayed item follows whatever value that state holds.
            Scaffold(null, null, null, null, null,
                composableLambda(
                    composer,
                    2137630662,
                    true,
                    IndexStepLambda(indexState, itemsArray)
                ),
                0, false, null, false, null, 0f, 0L, 0L, 0L, 0L, 0L, composableLambda(
                    composer,
                    -1578412612,
                    true,
                    IndexedContentLambda(label, id, itemsArray, indexState)
                ), composer, 0, 0, 131039
            )
        }
    }
}
