/*
 * Empties the repeat label, which has the same effect as ClearRepeatingLabel.
 */
package ui.reminder

import gold.prayer.times.ui.addactivity.AddProgressViewModel

fun ResetRepeatingLabel(viewModel: AddProgressViewModel) {
    viewModel.repeatText.value = ""
}
