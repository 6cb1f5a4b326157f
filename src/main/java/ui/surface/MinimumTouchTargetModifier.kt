/*
 * Returns a minimum-size modifier or a plain Modifier, chosen by a composition local.
 */
package ui.surface

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration

object MinimumTouchTargetModifier {
    // Applies the platform's minimum touch target size when enabled.
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The enforceMinimumTouchTarget local defaults to true, so enforcement is on unless a
        // caller provides false.
        return if (enforceMinimumTouchTarget.current) {
            MinimumSizeModifier(LocalViewConfiguration.current.minimumTouchTargetSize)
        } else {
            Modifier
        }
    }
}
