package helpers

import model.AyahItem
import model.SurahItem

/** The hour of a "HH:mm" time. */
fun hourOf(time: String) = time.substringBefore(":").trim().toInt()

/** The minute of a "HH:mm" time. */
fun minuteOf(time: String) = time.substringAfter(":").take(2).toInt()

/** The day's prayers in row order (PrayerAlarm.nameOf order). */
fun SurahItem.prayersOf() = listOf(imsak, fajr, sunrise, dhuhr, asr, maghrib, isha)

/** The name a prayer of these timings is shown under. */
fun SurahItem.prayerLabel(prayer: AyahItem) = prayer.name
