package reminder

import android.widget.CompoundButton
import androidx.core.view.isVisible
import databinding.ActivityAddProgressBinding
import gold.prayer.times.ui.addactivity.AddProgressActivity
import ui.reminder.ResetRepeatingDays
import ui.reminder.ResetRepeatingLabel
import ui.reminder.SetRepeatingLabelAlt
import ui.reminder.UpdateRepeatingDays

/**
 * The repeat switch: on shows the weekday toggles with the current selection; off clears the selection, so the
 * activity fires once, and the label says so.
 */
class RepeatSwitchListener(
    private val activity: AddProgressActivity,
    private val binding: ActivityAddProgressBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewModel = activity.viewModel
        // The weekday list is visible exactly while repeating is on.
        binding.rvRepeating.isVisible = isChecked
        if (isChecked) {
            UpdateRepeatingDays(viewModel)
            ResetRepeatingLabel(viewModel)
        } else {
            // -1 marks a slot with no day. Clearing every slot makes the activity fire once.
            viewModel.selectedDays.fill(-1)
            // The toggles are reset after the selection is cleared, so they show no day picked.
            ResetRepeatingDays(viewModel)
            SetRepeatingLabelAlt(viewModel)
        }
    }
}
