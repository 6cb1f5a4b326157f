/*
 * Serves two buttons, chosen by buttonIndex. Index 0 takes the activity binding as payload and
 * builds an AlarmEntry from the title, the activity's calendar time and the selected days. It
 * schedules that entry with AlarmManager as broadcasts to PrayerAlarm, shows a toast, saves the
 * entry through alarmDao and finishes the activity with RESULT_OK. Any other index takes a
 * MaterialTimePicker as payload and copies its hour and minute to the activity with setTime;
 * DatePickedListener creates the listener this way with index 1. The days string built first
 * decides which scheduling branch runs.
 */
package ui.reminder

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import android.view.View
import android.widget.Toast
import com.google.android.material.timepicker.MaterialTimePicker
import androidx.lifecycle.viewModelScope
import databinding.ActivityAddProgressBinding as AddProgressBinding
import model.AlarmEntry
import gold.prayer.times.service.PrayerAlarm
import gold.prayer.times.ui.addactivity.AddProgressActivity
import java.util.Calendar
import java.util.Date
import kotlin.random.Random
import kotlinx.coroutines.launch
import time.DateTime
import timeutil.currentDayOfWeek
import timeutil.dayOfMonth
import timeutil.dayOfWeek
import timeutil.hourOfDay
import timeutil.minuteOfHour

/**
 * The payload must match buttonIndex: a binding for 0 and a MaterialTimePicker otherwise, or the
 * cast throws ClassCastException.
 */
internal class ReminderButtonListener(
    val activity: AddProgressActivity,
    val payload: Any,
    val buttonIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(activity) {
            when (buttonIndex) {
                0 -> {
                    val binding = payload as AddProgressBinding
                    val model = viewModel

                    // The id is a random int times 7 times today's weekday number (1 for Sunday to
                    // 7 for Saturday), in any language.
                    val alarm = AlarmEntry(
                        (Random.nextInt() * 7 * (currentDayOfWeek() + 1)).toLong(),
                        binding.edtTitle.text.toString(),
                        calendar.time.time,
                        "",
                        false
                    )

                    // "-1": no day selected, "7": every day, otherwise the selected day indexes, each followed by a space
                    alarm.days = buildString {
                        // Entries equal to -1 are skipped, so the count of the other entries picks
                        // the form; for example [-1, 1, -1, 3, -1, -1, -1] gives "1 3 ".
                        when (model.selectedDays.filter { it != -1 }.size) {
                            0 -> append("-1")
                            7 -> append("7")
                            else -> model.selectedDays.forEach { day ->
                                if (day != -1) {
                                    append(day)
                                    // Each day is followed by a space, so even one day ("6 ") gives
                                    // more than one token.
                                    append(" ")
                                }
                            }
                        }
                    }

                    val manager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // One intent, holding the alarm as an extra, backs every PendingIntent below;
                    // they differ only by request code.
                    val intent = Intent(this, PrayerAlarm::class.java)
                    intent.putExtra("extra_alarm_activity", alarm)
                    val alarmTime = Calendar.getInstance()
                    val dateTime = DateTime(Date(alarm.time))
                    // The alarms start from the chosen date, not from today.
                    alarmTime.time = dateTime.toDate()
                    // "1 3 " splits to ["1", "3", ""] and takes the weekly branch, while "7" or
                    // "-1" gives one token and the else branch; the blank token is skipped below.
                    val days = alarm.days.split(" ")
                    if (days.size != 1) {
                        for (day in days) {
                            if (!day.isBlank()) {
                                // The offset is the day index minus the chosen date's weekday; a
                                // negative one gains 7, so an earlier weekday falls in the next week.
                                var offset = day.toInt() - dayOfWeek(dateTime)
                                if (offset < 0) {
                                    offset += 7
                                }
                                // For day "1" on a date whose dayOfWeek is 3, the offset is -2 + 7
                                // = 5, so five days are added; a lenient Calendar rolls a day past
                                // the month's end into the next month.
                                alarmTime.set(Calendar.DAY_OF_MONTH, dayOfMonth(dateTime) + offset)
                                alarmTime.set(Calendar.HOUR_OF_DAY, hourOfDay(dateTime))
                                alarmTime.set(Calendar.MINUTE, minuteOfHour(dateTime))
                                alarmTime.set(Calendar.SECOND, 0)
                                // Adding the offset to the id gives each weekday its own request
                                // code, so one weekday's alarm does not replace another's.
                                val broadcast = PendingIntent.getBroadcast(
                                    this,
                                    (alarm.id + offset).toInt(),
                                    intent,
                                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                )
                                // Each weekday fires once a week, at a time the system may shift.
                                manager.setInexactRepeating(
                                    AlarmManager.RTC_WAKEUP,
                                    alarmTime.timeInMillis,
                                    AlarmManager.INTERVAL_DAY * 7,
                                    broadcast
                                )
                            }
                        }
                    } else {
                        // The date stays as set from dateTime above; only the time of day and the
                        // seconds are set here.
                        alarmTime.set(Calendar.HOUR_OF_DAY, DateFormat.format("k", dateTime.toDate()).toString().toInt())
                        alarmTime.set(Calendar.MINUTE, DateFormat.format("m", dateTime.toDate()).toString().toInt())
                        alarmTime.set(Calendar.SECOND, 0)
                        val broadcast = PendingIntent.getBroadcast(
                            this,
                            alarm.id.toInt(),
                            intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        // "7" repeats daily; "-1" fires once at the set time on the chosen date.
                        if (days.first().toInt() == 7) {
                            manager.setInexactRepeating(
                                AlarmManager.RTC_WAKEUP,
                                alarmTime.timeInMillis,
                                AlarmManager.INTERVAL_DAY,
                                broadcast
                            )
                        } else {
                            manager.set(AlarmManager.RTC_WAKEUP, alarmTime.timeInMillis, broadcast)
                        }
                    }
                    // "kk" pads the hour to two digits.
                    Toast.makeText(
                        this,
                        "Reminder for ${alarm.title} at ${DateFormat.format("kk:mm", dateTime.toDate())} is set",
                        Toast.LENGTH_SHORT
                    ).show()

                    // The insert is launched but not awaited; the activity finishes right after.
                    model.viewModelScope.launch { model.alarmDao.insert(alarm) }
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> { (payload as MaterialTimePicker).let { setTime(it.hour, it.minute) } }
            }
        }
    }
}
