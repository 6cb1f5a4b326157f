/*
 * Turns a reminder toggle into an alarm change followed by a stored record. When enabled, it
 * schedules a daily inexact repeating broadcast to PrayerAlarm at the hour and minute parsed from
 * the time string and shows a toast. When disabled, it hands the index to PrayerAlarm.cancel.
 * Either way it then launches a save step that inserts the record and relaunches
 * ReminderPrayerCoroutine, so the sound flags are reapplied from storage.
 */
package app.main.coroutines

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import gold.prayer.times.service.PrayerAlarm
import gold.prayer.times.ui.main.HomeViewModel
import helpers.hourOf
import helpers.minuteOf
import model.ReminderPrayer
import model.TimingSchedule
import entity.PrayerRecord
import java.util.Calendar
import kotlinx.coroutines.launch

/*
 * Handles updating the alarm state for a prayer and saving the record in the background.
 */
class UpdatePrayerCoroutine(
    private val viewModel: HomeViewModel,
    private val prayerIndex: Int,
    private val prayerTime: String,
    private val isEnabled: Boolean,
    private val context: Context,
    private val items: TimingSchedule
) {
    // Invoked to apply or cancel a prayer reminder and persisting its state.
    fun invoke() {
        // The second argument is the time string; below it is read back through prayerName for the
        // hour, the minute and the toast text.
        val reminder = ReminderPrayer(prayerIndex, prayerTime, isEnabled)
        if (isEnabled) {
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, PrayerAlarm::class.java)
            intent.putExtra("extra_alarm", reminder)
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hourOf(reminder.prayerName))
            calendar.set(Calendar.MINUTE, minuteOf(reminder.prayerName))
            // The alarm fires at the start of the minute; a time already past today first fires
            // tomorrow.
            calendar.set(Calendar.SECOND, 0)
            // For example, at 14:30 a 13:05 reminder first resolves to today at 13:05:00, which
            // has passed, so it moves to 13:05 tomorrow.
            if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1)
            // The request code is the prayer index, so each prayer owns one pending intent, and
            // enabling it again refreshes that intent's extras through FLAG_UPDATE_CURRENT.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                reminder.prayerIndex,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Inexact repeating lets the system shift delivery; after the first trigger it repeats
            // about once a day.
            alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )

            Toast.makeText(
                context,
                "Reminder for ${PrayerAlarm.nameOf(reminder.prayerIndex) } at ${reminder.prayerName} is set",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The disable path shows no toast and does not rebuild the intent here.
            PrayerAlarm.cancel(viewModel.prayerAlarm, context, reminder.prayerIndex)
        }
        // The save runs in viewModelScope, so this method returns before the record is written,
        // and the alarm change has already happened by then.
        viewModel.viewModelScope.launch {
            UpdatePrayerSaveCoroutine(
                viewModel,
                prayerIndex,
                prayerTime,
                isEnabled,
                items
            ).invoke()
        }
    }

    /*
     * Coroutine that persists a single prayer reminder state
     * into the repository and then reloads the reminders.
     */
    private class UpdatePrayerSaveCoroutine(
        private val viewModel: HomeViewModel,
        private val prayerIndex: Int,
        private val prayerTime: String,
        private val isEnabled: Boolean,
        private val items: TimingSchedule
    ) {
        /**
         * The record holds the index, the time string and the enabled flag copied from a fresh
         * ReminderPrayer.
         */
        suspend operator fun invoke() {
            val prayerReminder = ReminderPrayer(prayerIndex, prayerTime, isEnabled)
            val record = PrayerRecord(prayerReminder.prayerIndex, prayerReminder.prayerName, prayerReminder.enabled)
            viewModel.repository.localDataSource.dao.insert(record)
            viewModel.viewModelScope.launch {
                // The reload runs in its own coroutine, so this save does not wait for the
                // reminder collection to end.
                ReminderPrayerCoroutine(viewModel, items).invoke()
            }
        }

    }
}
