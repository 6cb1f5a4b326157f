/*
 * Builds a lazy-list item lambda that renders SurahItemRow with the schedule's title, the schedule
 * and its action callback.
 */
package app.qibla

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import model.TimingSchedule
import app.ayah.ui.SurahItemRow

fun SurahHeaderItem(
    state: TimingSchedule,
    onAction: (TimingSchedule, String, Boolean, Int) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    SurahItemRow(state.title, state, onAction)
}
