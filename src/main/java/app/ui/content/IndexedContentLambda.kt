/*
 * Scaffold body content that draws the array entry chosen by the current value of the shared index
 * state.
 */
package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3

// Scaffold content lambda that renders the item selected by a mutable index state.
class IndexedContentLambda(
    private val itemTag: String,
    private val itemKey: String,
    private val itemsArray: Array<Any?>,
    private val indexState: MutableState<Int>
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, flags: Int) {
        // Skips when the masked flags equal 16 and the composer reports skipping.
        if (flags and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading indexState.value here makes a change of index recompose this content; an
            // index outside the array throws ArrayIndexOutOfBoundsException.
            ContentItem(itemTag, itemKey, composer, itemsArray[indexState.value])
        }
    }
}
