package model

import gold.prayer.times.service.PrayerAlarm

/**
 * A day's prayer timings: the prayers in PrayerAlarm.nameOf order, Imsak to Isha.
 */
data class TimingSchedule(
    val imsak: PrayerTime,
    val fajr: PrayerTime,
    val sunrise: PrayerTime,
    val dhuhr: PrayerTime,
    val asr: PrayerTime,
    val maghrib: PrayerTime,
    val isha: PrayerTime
) {
    /** The header row's prayer: the day's first. */
    val title get() = imsak.name

    /** The day's last prayer. */
    val lastPrayer get() = isha

    /**
     * DEFAULT is one shared instance and soundOn is a var. A change to one of its PrayerTimes is
     * therefore seen by every holder of DEFAULT.
     */
    companion object {
        /** The timings before any are known: every time "-", every reminder off. */
        val DEFAULT = List(7) { PrayerTime(PrayerAlarm.nameOf(it), "-", false) }
            .let { TimingSchedule(it[0], it[1], it[2], it[3], it[4], it[5], it[6]) }
    }
}
