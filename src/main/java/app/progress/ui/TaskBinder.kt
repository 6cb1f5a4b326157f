/*
 * Fills one ItemActivityBinding row from an AlarmEntry: the title, the entry's time formatted as
 * kk:mm, and a check icon whose drawable and tint follow task.checked. Both the icon and the whole
 * card forward a click with this task to ProgressActivity.send.
 */
package app.progress.ui

import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import time.DateTime as PrayerDate
import gold.prayer.times.R
import gold.prayer.times.databinding.ItemActivityBinding
import gold.prayer.times.ui.activity.ProgressActivity
import model.AlarmEntry
import java.util.Date

class TaskBinder(
    private val activity: ProgressActivity
) : (ItemActivityBinding, AlarmEntry) -> Unit {
    override fun invoke(
        binding: ItemActivityBinding,
        task: AlarmEntry
    ) {
        binding.apply {
            tvActivityLabel.text = task.title

            tvAlarm.text = DateFormat.format(
                "kk:mm",
                PrayerDate(Date(task.time)).toCalendar()
            ).toString()
            ivCheck.apply {
                setImageResource(if (task.checked) R.drawable.ic_check_fill else R.drawable.ic_check_outline)
                imageTintList = ContextCompat.getColorStateList(
                    context,
                    if (task.checked) R.color.primary else R.color.black_60
                )
                // setOnClickListener replaces any earlier listener, so a reused row sends only the
                // task bound last.
                setOnClickListener {
                    activity.send(task)
                }
            }

            btnCheck.setOnClickListener {
                activity.send(task)
            }
        }
    }
}
