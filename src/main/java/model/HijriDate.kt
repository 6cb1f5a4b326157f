package model

/**
 * A Hijri date as the screens show it ("1 Shawwal 1447 AH") with the day's events (holidays).
 */
data class HijriDate(
    val day: String,
    val monthName: String,
    val year: String,
    val era: String,
    val events: List<String>
)
