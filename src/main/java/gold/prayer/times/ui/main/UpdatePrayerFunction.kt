package gold.prayer.times.ui.main

import app.main.coroutines.UpdatePrayerCoroutine
import model.SurahItem

/**
 * Turns a prayer row's reminder on or off, as its toggle reports it: the day's timings, the prayer's time, the new
 * state and the prayer's index.
 */
class UpdatePrayerFunction(private val activity: MainActivity) : (SurahItem, String, Boolean, Int) -> Unit {
    override fun invoke(items: SurahItem, time: String, enabled: Boolean, index: Int) {
        UpdatePrayerCoroutine(activity.homeViewModel, index, time, enabled, activity, items).invoke()
    }
}
