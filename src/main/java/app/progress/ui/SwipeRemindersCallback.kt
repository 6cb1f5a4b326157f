package app.progress.ui

import android.text.format.DateFormat
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import time.DateTime as PrayerDate
import gold.prayer.times.ui.activity.ProgressActivity
import kotlinx.coroutines.launch
import java.util.Date
import timeutil.dayOfWeek

class SwipeRemindersCallback(
    private val activity: ProgressActivity
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val model = activity.viewModel
        val position = viewHolder.adapterPosition
        val alarm = model.prayerAlarm
        // Only one token means the reminder was set under task.id alone.
        val task = model.tasks[position]
        task.days.split(" ").let {
            if (it.size != 1) {
                it.forEach { day ->
                    if (day.isNotBlank()) {
                        // Offset is the day number minus the weekday (Sun = 0) of the task's date, as
                        // when it was set. For day "3" on a Tuesday this is 1, so it cancels
                        // task.id + 1. A non-numeric token throws here.
                        var offset = day.toInt() - dayOfWeek(PrayerDate(Date(task.time)))
                        // A negative offset gains 7.
                        offset = if (offset < 0) offset + 7 else offset
                        alarm.cancelAlarm(activity, (task.id + offset).toInt())
                    }
                }
            } else alarm.cancelAlarm(activity, task.id.toInt())
        }

        Toast.makeText(
            activity,
            "Reminder for ${task.title} is unset",
            Toast.LENGTH_SHORT
        ).show()
        model.scope.launch {
            model.repository.delete(model.tasks[position])
        }
        model.getTodayActivity()
    }
}
