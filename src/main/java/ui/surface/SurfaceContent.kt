/*
 * Draws a selectable surface with the tab role. A Box's modifier chain applies the minimum touch
 * target, shadow, optional border, background, clipping, and selection with a ripple, then hosts
 * the content. The background is tinted by tonal elevation only when it equals the theme's surface
 * color.
 */
package ui.surface

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

/**
 * Captures the surface parameters at construction; invoke reads them on each composition.
 */
class SurfaceContent(
    private val modifier: Modifier,
    private val shape: Shape,
    private val color: Color,
    private val tonalElevation: Dp,
    changed: Int,
    private val border: BorderStroke?,
    private val shadowElevation: Dp,
    private val selected: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val content: @Composable () -> Unit,
    private val contentFlags: Int
) {
    @Composable
    operator fun invoke() {
        // composed defers the MinimumTouchTargetModifier call until the modifier is used, since that
        // call reads composition locals.
        val surfaceModifier = modifier.composed { MinimumTouchTargetModifier(this) }
        // Only the theme's surface color is tinted by the tonal elevation.
        val colorScheme = MaterialTheme.colorScheme
        val localColor = if (color == colorScheme.surface) {
            // surfaceColorAtElevation blends the primary color over surface, more strongly as
            // elevation grows; at 0 dp it returns surface unchanged.
            colorScheme.surfaceColorAtElevation(tonalElevation)
        } else {
            color
        }
        // The shadow is drawn outside the shape, and border and background come before clip. Clip
        // precedes selectable so the ripple stays inside the shape. propagateMinConstraints passes
        // the Box's minimum size, such as the touch target, down to the content.
        Box(
            modifier = surfaceModifier
                .shadow(shadowElevation, shape)
                .then(if (border != null) Modifier.border(border, shape) else Modifier)
                .background(localColor, shape)
                .clip(shape)
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = rememberRipple(),
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = onClick
                ),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}
