package model

/**
 * One prayer of a day's timings: its name, its time ("HH:mm", "-" while unknown) and whether its reminder (sound)
 * is on. The next-prayer card knows it as NextPrayer.
 */
data class PrayerTime(
    val name: String,
    val time: String,
    var soundOn: Boolean
)
