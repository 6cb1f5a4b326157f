package app.ui.content

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

// Represents a Composable lambda that renders an array of items with a shared label and id within the Compose hierarchy.
class ArrayContentLambda(
    private val label: String,
    private val id: String,
    private val itemsArray: Array<Any?>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // When nothing changed and skipping is allowed, the previous output is kept.
        if (flags and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Every array element is spread as a separate vararg argument, in array order.
            ContentItem(label, id, composer, *itemsArray)
        }
    }
}
