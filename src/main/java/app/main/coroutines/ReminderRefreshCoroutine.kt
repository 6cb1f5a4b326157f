package app.main.coroutines

import gold.prayer.times.ui.main.HomeViewModel
import model.SurahItem

// Schedules a reminder refresh by updating the timing schedule of the ViewModel with the default SurahItem instance.
class ReminderRefreshCoroutine(
    private val viewModel: HomeViewModel
) {
    fun invoke() {
        val home = viewModel
        // This replaces the schedule with SurahItem.DEFAULT.
        home.setTimingSchedule(SurahItem.DEFAULT)
    }
}
