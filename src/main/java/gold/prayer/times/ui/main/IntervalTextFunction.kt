package gold.prayer.times.ui.main

import app.main.coroutines.IntervalTextCoroutine
import model.PrayerTime
import model.TimingSchedule

/**
 * Starts the countdown to a prayer of the day's timings, as the next-prayer card asks for it.
 */
class IntervalTextFunction(private val viewModel: HomeViewModel) : (TimingSchedule, PrayerTime) -> Unit {
    /**
     * Each call hands the day's timings and the prayer to count down to to a new
     * IntervalTextCoroutine working on the view model.
     */
    override fun invoke(items: TimingSchedule, prayer: PrayerTime) {
        IntervalTextCoroutine(viewModel, items, prayer).invoke()
    }
}
