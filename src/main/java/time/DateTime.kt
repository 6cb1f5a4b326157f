package time

import java.util.Calendar
import java.util.Date
import util.Clock

/**
 * A point in time as the screens pass it around (also called app.time.PrayerDate); now() reads util.Clock.
 */
class DateTime(val date: Date) {
    fun toDate() = date

    /**
     * Returns a new Calendar on each call, in the default time zone, so callers may change it
     * without affecting the date.
     */
    fun toCalendar(): Calendar = Calendar.getInstance().apply { time = date }

    companion object {
        fun now() = DateTime(Clock.getInstance().now())
    }
}
