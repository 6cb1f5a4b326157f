/*
 * Empties the view model's repeat label by writing an empty string to repeatText.
 */
package ui.reminder

import gold.prayer.times.ui.addactivity.AddProgressViewModel

fun ClearRepeatingLabel(viewModel: AddProgressViewModel) {
    viewModel.repeatText.value = ""
}
