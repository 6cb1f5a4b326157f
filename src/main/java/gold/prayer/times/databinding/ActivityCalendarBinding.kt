/*
 * Inflates the calendar screen and gathers its app bar, CalendarView and event list into one
 * object, binding the included app bar through AppBarBinding.
 */
package gold.prayer.times.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.CalendarView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import gold.prayer.times.R

/**
 * Binding of the calendar screen (layout activity_calendar): app bar, calendar and the picked day's events.
 */
class ActivityCalendarBinding(
    val root: View,
    val actionBar: AppBarBinding,
    val calendarView: CalendarView,
    val rvEvent: RecyclerView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCalendarBinding {
            val root = inflater.inflate(R.layout.activity_calendar, null, false)
            // requireViewById throws IllegalArgumentException when an id is missing, so a layout
            // that lacks any of these views fails here rather than later.
            return ActivityCalendarBinding(
                root,
                AppBarBinding.bind(ViewCompat.requireViewById(root, R.id.actionBar)),
                ViewCompat.requireViewById(root, R.id.calendarView),
                ViewCompat.requireViewById(root, R.id.rvEvent)
            )
        }
    }
}
