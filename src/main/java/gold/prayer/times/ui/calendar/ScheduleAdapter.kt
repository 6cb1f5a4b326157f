package gold.prayer.times.ui.calendar

import gold.prayer.times.databinding.ItemEventBinding
import gold.prayer.times.ui.activity.BindingAdapter

/**
 * The picked day's events, one row each: the factory makes a row's binding, the binder fills it with an event.
 */
internal fun ScheduleAdapter(events: List<String>, factory: ScheduleItemFactory, binder: ScheduleItemBinder) =
    BindingAdapter(events, factory, ItemEventBinding::root, binder)
