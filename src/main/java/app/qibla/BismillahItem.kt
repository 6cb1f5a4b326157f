/*
 * Builds a lazy-list item lambda that shows the given Hijri date through showHijriDate.
 */
package app.qibla

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import model.HijriDate
import app.ayah.ui.showHijriDate

fun BismillahItem(header: HijriDate): @Composable LazyItemScope.() -> Unit = {
    showHijriDate(header)
}
