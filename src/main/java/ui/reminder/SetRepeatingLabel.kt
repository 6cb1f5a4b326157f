/*
 * Rebuilds the repeat label by passing the view model and its current selectedDays to
 * buildRepeatLabel.
 */
package ui.reminder

import gold.prayer.times.ui.addactivity.AddProgressViewModel

fun SetRepeatingLabel(viewModel: AddProgressViewModel) {
    viewModel.repeatText.value = AddProgressViewModel
        .buildRepeatLabel(
            viewModel, viewModel.selectedDays
        )
}
