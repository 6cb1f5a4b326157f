package gold.prayer.times.ui.calendar

import gold.prayer.times.data.model.Schedule
import gold.prayer.times.databinding.ItemEventBinding

/**
 * Fills an event row: the event, and the schedule's Hijri date under it (for example "1 Shawwal 1447 AH").
 */
class ScheduleItemBinder(
    private val schedule: Schedule
) : (ItemEventBinding, String) -> Unit {
    override fun invoke(binding: ItemEventBinding, event: String) {
        binding.tvEvent.text = event
        // Every row shows the same date, the schedule's, whatever its event.
        binding.tvDate.text = schedule.date.run { "$day $monthName $year $era" }
    }
}
