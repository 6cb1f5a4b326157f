/*
 * Reacts to a weekday toggle by updating selectedDays at that position, then republishing the days
 * and refreshing the repeating label in view model coroutines.
 */
package ui.reminder

import androidx.lifecycle.viewModelScope
import gold.prayer.times.ui.addactivity.AddProgressActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class DayToggleHandler(val activity: AddProgressActivity) : Lambda<Unit>(2), Function2<Int, Boolean, Unit> {
    override fun invoke(position: Int, isChecked: Boolean) {
        with(activity) {
            viewModel.run {
                selectedDays[position] = if (isChecked) -1 else position

                // Setting the empty list first makes the value change, since selectedDays is the
                // same list object that was just changed in place.
                viewModelScope.launch { repeatDays.value = ArrayList() }
                viewModelScope.launch { repeatDays.value = selectedDays }

                viewModelScope.launch { ClearRepeatingLabel(this@run) }
                viewModelScope.launch { SetRepeatingLabel(this@run) }
            }
        }
    }
}
