package gold.prayer.times.ui.main

import android.content.Intent
import gold.prayer.times.ui.calendar.CalendarActivity

/**
 * Starts CalendarActivity from the main screen's calendar card.
 */
class CalendarNavigationFunction(private val activity: MainActivity) : () -> Unit {
    /**
     * Each call starts CalendarActivity with an explicit intent that has no extras or flags. The
     * main activity serves as the starting Context.
     */
    override fun invoke() {
        activity.startActivity(Intent(activity, CalendarActivity::class.java))
    }
}
