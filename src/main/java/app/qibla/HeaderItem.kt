/*
 * Builds a lazy-list item lambda that shows the Hijri date with a click callback via
 * ShowHijriDate.
 */
package app.qibla

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import model.HijriDate
import app.ayah.ui.ShowHijriDate

fun HeaderItem(data: HijriDate, onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    ShowHijriDate(data, onClick)
}
