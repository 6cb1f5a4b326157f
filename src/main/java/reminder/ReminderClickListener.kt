package reminder

import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import gold.prayer.times.ui.addactivity.AddProgressActivity
import ui.reminder.DatePickedListener

/**
 * The add-activity screen's buttons: index 0 is back, index 1 the date and time (a date picker, then the time
 * picker that DatePickedListener opens).
 */
class ReminderClickListener(private val activity: AddProgressActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Index 0 closes the screen. Any other index opens the date picker.
        if (index == 0) {
            activity.finish()
            return
        }
        // The picker starts on today as UTC millis, as MaterialDatePicker expects. The
        // "ReminderDate" tag names the fragment in the manager.
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Set Reminder Date")
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()
        picker.addOnPositiveButtonClickListener(DatePickedListener(activity))
        picker.show(activity.supportFragmentManager, "ReminderDate")
    }
}
