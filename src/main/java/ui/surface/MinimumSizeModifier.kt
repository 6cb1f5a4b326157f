package ui.surface

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.DpSize

/**
 * Makes the node at least size large, keeping the content's own measure and centring it in the
 * extra space.
 */
fun MinimumSizeModifier(size: DpSize): Modifier = Modifier.layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // Content already larger than size keeps its own measure. Only smaller content gets padded.
    val width = maxOf(placeable.width, size.width.roundToPx())
    val height = maxOf(placeable.height, size.height.roundToPx())
    layout(width, height) {
        // Content 30 px wide in a 48 px minimum sits at x 9. With an odd difference, integer
        // division puts the extra pixel after the content.
        placeable.place((width - placeable.width) / 2, (height - placeable.height) / 2)
    }
}
