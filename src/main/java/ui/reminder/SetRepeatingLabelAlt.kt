/*
 * Does the same as SetRepeatingLabel and rebuilds repeatText from the view model's current
 * selectedDays.
 */
package ui.reminder

import gold.prayer.times.ui.addactivity.AddProgressViewModel

fun SetRepeatingLabelAlt(viewModel: AddProgressViewModel) {
    viewModel.repeatText.value = AddProgressViewModel
        .buildRepeatLabel(
            viewModel, viewModel.selectedDays
        )
}
