/*
 * Handles confirmation of a date picker. It opens a time picker preset to the current time, and
 * that picker's confirm button copies the chosen hour and minute to the activity. It also stores
 * the picked date on the activity at once, before any time is chosen.
 */
package ui.reminder

import android.text.format.DateFormat
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.timepicker.MaterialTimePicker
import gold.prayer.times.ui.addactivity.AddProgressActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import time.DateTime

internal class DatePickedListener(private val activity: AddProgressActivity) :
    MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        with(activity) {
            MaterialTimePicker.Builder().apply {
                // The "k" pattern gives the hour in 24-hour form, so the picker starts at the
                // current hour.
                setHour(
                    DateFormat.format("k", DateTime.now().toDate()).toString().toInt()
                )
                setMinute(
                    DateFormat.format("m", DateTime.now().toDate()).toString().toInt()
                )
                setTitleText("Set Reminder Time")
            }.build().apply {

                show(supportFragmentManager, "Reminder")

                // Index 1 sends ReminderButtonListener to its time branch, which reads the hour
                // and minute from this picker.
                addOnPositiveButtonClickListener(ReminderButtonListener(this@with, this, 1))
            }

            // The selection is UTC midnight of the picked date: formatting it in UTC and
            // re-parsing with "yyyy-M-d" gives local midnight of that date in the default time zone.
            setDate(
                DateTime(
                    SimpleDateFormat("yyyy-M-d", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(Date(selection!!)).let {
                        // With no zone set, this parser reads the date in the default time zone.
                        SimpleDateFormat(
                            "yyyy-M-d",
                            Locale.getDefault()
                        ).parse(it) as Date
                    }
                )
            )
        }
    }
}
