package app.main.coroutines

import gold.prayer.times.ui.main.HomeViewModel
import model.SurahItem

// Schedules a reminder refresh by updating the timing schedule of the ViewModel with the default SurahItem instance.
class ReminderRefreshCoroutine(
    private val viewModel: HomeViewModel
) {
    fun invoke() {
        // This replaces the schedule with SurahItem.DEFAULT.
        viewModel.setTimingSchedule(SurahItem.DEFAULT)
    }
}
