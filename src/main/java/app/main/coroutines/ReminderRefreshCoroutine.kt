package app.main.coroutines

import gold.prayer.times.ui.main.HomeViewModel
import model.TimingSchedule

// Schedules a reminder refresh by updating the timing schedule of the ViewModel with the default TimingSchedule instance.
class ReminderRefreshCoroutine(
    private val viewModel: HomeViewModel
) {
    fun invoke() {
        // This replaces the schedule with TimingSchedule.DEFAULT.
        viewModel.setTimingSchedule(TimingSchedule.DEFAULT)
    }
}
