package helpers

import model.PrayerTime
import model.TimingSchedule

/** The hour of a "HH:mm" time. */
fun hourOf(time: String) = time.substringBefore(":").trim().toInt()

/** The minute of a "HH:mm" time. */
fun minuteOf(time: String) = time.substringAfter(":").take(2).toInt()

/** The day's prayers in row order (PrayerAlarm.nameOf order). */
fun TimingSchedule.prayersOf() = listOf(imsak, fajr, sunrise, dhuhr, asr, maghrib, isha)

/** The name a prayer of these timings is shown under. */
fun TimingSchedule.prayerLabel(prayer: PrayerTime) = prayer.name
