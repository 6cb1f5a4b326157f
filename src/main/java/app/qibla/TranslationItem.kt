/*
 * Builds a lazy-list item lambda that calls ScheduleCard with the schedule, title, subtitle,
 * source and click callback, plus the current composer and a literal 0 as trailing arguments.
 */
package app.qibla

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import model.TimingSchedule
import model.PrayerTime
import app.ayah.ui.ScheduleCard

fun TranslationItem(
    item: TimingSchedule,
    title: String,
    subtitle: String,
    source: String,
    onClick: (TimingSchedule, PrayerTime) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    ScheduleCard(
        item,
        title,
        subtitle,
        source,
        onClick,
        currentComposer,
        0,
    )
}
