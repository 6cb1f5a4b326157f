package util

import helpers.hourOf
import helpers.minuteOf
import helpers.prayersOf
import model.PrayerTime
import model.TimingSchedule
import time.DateTime
import timeutil.hourOfDay
import timeutil.minuteOfHour

object PrayerUtils {
    /**
     * The first prayer of [timings] after [now]; after the day's last prayer, the day's first (tomorrow's comes at
     * the same time). A prayer named "-" when no time is known.
     */
    fun nextPrayer(timings: TimingSchedule, now: DateTime): PrayerTime {
        // Unknown times ("-") are dropped before parsing, because hourOf would throw on them.
        val known = timings.prayersOf().filter { it.time != "-" }
        val minute = hourOfDay(now) * 60 + minuteOfHour(now)
        // Compares minutes of the day strictly: at 12:30 (750), a 12:30 prayer counts as past.
        return known.firstOrNull { hourOf(it.time) * 60 + minuteOf(it.time) > minute }
            ?: known.firstOrNull() ?: PrayerTime("-", "-", false)
    }
}
