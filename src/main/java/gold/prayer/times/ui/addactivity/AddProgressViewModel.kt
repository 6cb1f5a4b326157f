/*
 * Holds the repeat state for the add-activity screen and turns the chosen weekdays into a label.
 */
package gold.prayer.times.ui.addactivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.ProgressRepository
import gold.prayer.times.service.PrayerAlarm
import kotlinx.coroutines.flow.MutableStateFlow

class AddProgressViewModel(private val repository: ProgressRepository, private val prayerAlarm: PrayerAlarm) : ViewModel() {
    /**
     * Seven slots, -1 for an empty one; any other value indexes dayNames, so it must be 0 to 6.
     */
    val selectedDays = arrayListOf(-1, -1, -1, -1, -1, -1, -1)
    private val dayNames = arrayListOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")

    var repeatDays = MutableStateFlow(selectedDays)
    var repeatText = MutableStateFlow("Not Repeating")
    private val scope = viewModelScope

    /**
     * Where the create button stores the activity.
     */
    val alarmDao get() = repository.alarmDao

    companion object {
        /**
         * While some slot is -1, names the other values in list order, joined by commas, e.g. [-1,
         * 1, -1, 3, -1, -1, -1] gives Mon, Wed, and all -1 gives Not Repeating; with no -1 it
         * gives Everyday.
         */
        fun AddProgressViewModel.buildRepeatLabel(days: List<Int>): String {
            val repeatText = StringBuilder()
            if (days.contains(-1)) {
                val selectedDays = days.filter { it != -1 }
                selectedDays.forEachIndexed { index, day ->
                    repeatText.append(dayNames[day])
                    if(index != selectedDays.size - 1) repeatText.append(", ")
                }
                if (selectedDays.isEmpty()) {
                    repeatText.append("Not Repeating")
                }
            }
            else repeatText.append("Everyday")
            return repeatText.toString()
        }

        /**
         * The extension above compiles to the same JVM signature, so this overload needs its own
         * JVM name.
         */
        @JvmName("repeatLabel")
        fun buildRepeatLabel(viewModel: AddProgressViewModel, days: List<Int>) = viewModel.buildRepeatLabel(days)
    }
}
