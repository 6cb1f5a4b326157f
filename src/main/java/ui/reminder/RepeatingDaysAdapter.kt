/*
 * Shows a fixed row of seven day buttons and colors each one by whether its position appears in
 * listOfRepeating. Each tap reports that position and whether it was selected when bound. The
 * adapter never changes listOfRepeating or rebinds rows itself, so the caller must handle the
 * toggle and refresh the list.
 */
package ui.reminder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import gold.prayer.times.R

import databinding.ItemRepeatingBinding

class RepeatingDaysAdapter(
    private val listOfRepeating: List<Int>, private val onDayClick: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<RepeatingDaysAdapter.RepeatingDayViewHolder>() {
    class RepeatingDayViewHolder(val binding: ItemRepeatingBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds only the last inflated row; each holder keeps its own, which onBindViewHolder writes to.
     */
    private lateinit var binding: ItemRepeatingBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatingDayViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = ItemRepeatingBinding.inflate(inflater, parent, false)
        return RepeatingDayViewHolder(binding)
    }

    /**
     * The count comes from DAY_LABELS, not from listOfRepeating, so there are always seven rows,
     * at positions 0 to 6.
     */
    override fun getItemCount() = DAY_LABELS.size

    override fun onBindViewHolder(holder: RepeatingDayViewHolder, position: Int) {
        // The row position is also the day index. For example, a list of [0, 6] highlights both
        // "S" rows, the first and the last.
        val selected = listOfRepeating.contains(position)
        holder.binding.apply {
            tvDay.text = DAY_LABELS[position]
            tvDay.setTextColor(
                ContextCompat.getColor(
                    tvDay.context, if (selected) R.color.white else R.color.primary
                )
            )
            btnDay.setCardBackgroundColor(
                ContextCompat.getColor(
                    btnDay.context, if (selected) R.color.primary else R.color.gray
                )
            )
            // The callback gets the selected value captured at bind time, so it reports the state
            // the row showed when the user tapped it.
            btnDay.setOnClickListener { onDayClick(position, selected) }
        }
    }

    companion object {
        /**
         * "S" and "T" each appear twice, so a label does not identify a day; only the position
         * does.
         */
        val DAY_LABELS = listOf(
            "S",
            "M",
            "T",
            "W",
            "T",
            "F",
            "S"
        )
    }
}
