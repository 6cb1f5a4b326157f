package gold.prayer.times.databinding

import android.view.View
import android.widget.TextView

/**
 * Binding of one calendar event row (layout item_event): the event and the date it falls on.
 */
class ItemEventBinding(val root: View, val tvEvent: TextView, val tvDate: TextView)
