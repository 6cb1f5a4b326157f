/*
 * Declares a static composition local that enables minimum touch targets by default.
 */
package ui.surface

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val enforceMinimumTouchTarget: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }
