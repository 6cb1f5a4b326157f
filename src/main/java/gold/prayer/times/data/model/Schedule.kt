package gold.prayer.times.data.model

import model.HijriDate

/**
 * The schedule of one day at a place, as the prayer-times service gives it: its Hijri date with the day's events.
 */
data class Schedule(val date: HijriDate)
