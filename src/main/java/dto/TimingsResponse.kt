package dto

/**
 * Body of the prayer-times service's timings answer (only the parts the app reads).
 */
data class TimingsResponse(val data: DayTimings)

/**
 * One day: timings by prayer name ("Fajr" to "HH:mm") and the day's dates.
 */
data class DayTimings(val timings: Map<String, String>, val date: DayDate)

/**
 * The same day, in the Gregorian and the Hijri calendar.
 */
data class DayDate(val gregorian: CalendarDate, val hijri: CalendarDate)

/**
 * A date in one calendar; holidays (and designation, "AH") are sent for the Hijri one.
 */
data class CalendarDate(
    val date: String,
    val day: String,
    val weekday: CalendarName,
    val month: CalendarName,
    val year: String,
    val designation: CalendarName?,
    val holidays: List<String>?
)

/**
 * Either name may be absent in the answer; Gson then leaves it null.
 */
data class CalendarName(val en: String?, val abbreviated: String?)
