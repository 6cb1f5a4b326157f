package model

import gold.prayer.times.service.PrayerAlarm

/**
 * A day's prayer timings (also called TimingSchedule): the prayers in PrayerAlarm.nameOf order, Imsak to Isha.
 */
data class SurahItem(
    val imsak: AyahItem,
    val fajr: AyahItem,
    val sunrise: AyahItem,
    val dhuhr: AyahItem,
    val asr: AyahItem,
    val maghrib: AyahItem,
    val isha: AyahItem
) {
    /** The header row's prayer: the day's first. */
    val title get() = imsak.name

    /** The day's last prayer. */
    val lastPrayer get() = isha

    companion object {
        /** The timings before any are known: every time "-", every reminder off. */
        val DEFAULT = List(7) { AyahItem(PrayerAlarm.nameOf(it), "-", false) }
            .let { SurahItem(it[0], it[1], it[2], it[3], it[4], it[5], it[6]) }
    }
}
