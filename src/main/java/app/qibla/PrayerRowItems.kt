/*
 * Six factories, each returning a lazy-list item lambda that draws SurahItemRow for the prayer
 * name that PrayerAlarm.nameOf gives for indices 1 to 6, passing item and onAction through
 * unchanged. SurahItemRow throws if that name is missing from the item's prayers.
 */
package app.qibla

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ayah.ui.SurahItemRow
import gold.prayer.times.service.PrayerAlarm
import model.TimingSchedule

// Item content of the home list's prayer rows, Fajr to Isha (PrayerAlarm.nameOf order); each row reports a toggle of
// its reminder to onAction.

fun SurahPlayItem(item: TimingSchedule, onAction: (TimingSchedule, String, Boolean, Int) -> Unit): @Composable LazyItemScope.() -> Unit =
    { SurahItemRow(PrayerAlarm.nameOf(1), item, onAction) }

/**
 * Each call builds a new lambda that captures the item passed to it.
 */
fun SurahMediaItem(item: TimingSchedule, onAction: (TimingSchedule, String, Boolean, Int) -> Unit): @Composable LazyItemScope.() -> Unit =
    { SurahItemRow(PrayerAlarm.nameOf(2), item, onAction) }

fun SurahPlayControlItem(item: TimingSchedule, onAction: (TimingSchedule, String, Boolean, Int) -> Unit): @Composable LazyItemScope.() -> Unit =
    { SurahItemRow(PrayerAlarm.nameOf(3), item, onAction) }

fun SurahFooterItem(item: TimingSchedule, onAction: (TimingSchedule, String, Boolean, Int) -> Unit): @Composable LazyItemScope.() -> Unit =
    { SurahItemRow(PrayerAlarm.nameOf(4), item, onAction) }

fun SurahEndItem(item: TimingSchedule, onAction: (TimingSchedule, String, Boolean, Int) -> Unit): @Composable LazyItemScope.() -> Unit =
    { SurahItemRow(PrayerAlarm.nameOf(5), item, onAction) }

fun SurahTopItem(item: TimingSchedule, onAction: (TimingSchedule, String, Boolean, Int) -> Unit): @Composable LazyItemScope.() -> Unit =
    { SurahItemRow(PrayerAlarm.nameOf(6), item, onAction) }
