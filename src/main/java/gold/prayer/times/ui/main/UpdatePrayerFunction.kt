package gold.prayer.times.ui.main

import app.main.coroutines.UpdatePrayerCoroutine
import model.TimingSchedule

/**
 * Turns a prayer row's reminder on or off, as its toggle reports it: the day's timings, the prayer's time, the new
 * state and the prayer's index.
 */
class UpdatePrayerFunction(private val activity: MainActivity) : (TimingSchedule, String, Boolean, Int) -> Unit {
    /**
     * The arguments are reordered: UpdatePrayerCoroutine takes the index before the time, then the
     * state, the activity and the timings last.
     */
    override fun invoke(items: TimingSchedule, time: String, enabled: Boolean, index: Int) {
        UpdatePrayerCoroutine(activity.homeViewModel, index, time, enabled, activity, items).invoke()
    }
}
