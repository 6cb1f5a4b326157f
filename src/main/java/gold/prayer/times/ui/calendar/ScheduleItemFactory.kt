package gold.prayer.times.ui.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import gold.prayer.times.R
import gold.prayer.times.databinding.ItemEventBinding

/**
 * Matches the (inflater, parent, attachToParent) shape used to create a binding.
 */
internal object ScheduleItemFactory : (LayoutInflater, ViewGroup, Boolean) -> ItemEventBinding {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup, p3: Boolean): ItemEventBinding {
        val view = p1.inflate(R.layout.item_event, p2, false).also { if (p3) p2.addView(it) }
        return ItemEventBinding(view, ViewCompat.requireViewById(view, R.id.tvEvent), ViewCompat.requireViewById(view, R.id.tvDate))
    }
}
