package app.main.coroutines

import gold.prayer.times.ui.main.HomeViewModel

class ReminderListRefreshCoroutine(
    private val viewModel: HomeViewModel
) {
    /**
     * Triggers a refresh of the reminder list by updating the list with the current timing schedule.
     */
    fun invoke() {
        // This writes the current schedule back through the setter.
        viewModel.setTimingSchedule(viewModel.timingSchedule)
    }
}
