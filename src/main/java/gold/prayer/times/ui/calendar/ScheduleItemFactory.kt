/*
 * Builds an event row's binding for BindingAdapter: inflates item_event and binds its event and
 * date text views by id.
 */
package gold.prayer.times.ui.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import gold.prayer.times.R
import gold.prayer.times.databinding.ItemEventBinding

internal object ScheduleItemFactory : (LayoutInflater, ViewGroup, Boolean) -> ItemEventBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ItemEventBinding {
        // The row is inflated detached so that the row itself is returned, and it is added to
        // parent only when the caller asks for that.
        val view = inflater.inflate(R.layout.item_event, parent, false).also { if (attachToParent) parent.addView(it) }
        return ItemEventBinding(view, ViewCompat.requireViewById(view, R.id.tvEvent), ViewCompat.requireViewById(view, R.id.tvDate))
    }
}
