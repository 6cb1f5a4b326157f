/*
 * Copies the current selectedDays value into repeatDays, which publishes the days the user picked.
 */
package ui.reminder

import gold.prayer.times.ui.addactivity.AddProgressViewModel

fun UpdateRepeatingDays(viewModel: AddProgressViewModel) {
    viewModel.repeatDays.value = viewModel.selectedDays
}
