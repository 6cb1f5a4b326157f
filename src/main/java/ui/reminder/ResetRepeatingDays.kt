/*
 * Clears the chosen repeat days by assigning a new empty list to repeatDays.
 */
package ui.reminder

import gold.prayer.times.ui.addactivity.AddProgressViewModel

fun ResetRepeatingDays(viewModel: AddProgressViewModel) {
    viewModel.repeatDays.value = arrayListOf()
}
