package screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.qibla.QuranLazyContent
import model.AlarmEntry
import model.PrayerTime
import model.HijriDate
import model.TimingSchedule

/**
 * The home screen: a list of the date header, the next-prayer card (countdown [timeNextPray] [descNextPray] at
 * [locationName]), today's activities, the calendar card and one row per prayer of [times].
 */
@Composable
fun MainScreen(
    times: TimingSchedule,
    timeNextPray: String,
    tasks: List<AlarmEntry>,
    locationName: String,
    descNextPray: String,
    hijriDate: HijriDate,
    onInterval: (TimingSchedule, PrayerTime) -> Unit,
    onReminder: (TimingSchedule, String, Boolean, Int) -> Unit,
    onCalendar: () -> Unit,
    onActivities: () -> Unit
) {
    // QuranLazyContent takes its arguments in its own order, which differs from this function's:
    // onActivities comes before onCalendar, and onReminder comes last.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = QuranLazyContent(
            hijriDate, times, locationName, timeNextPray, descNextPray, onInterval, tasks, onActivities, onCalendar,
            onReminder
        )
    )
}
