/*
 * Loads today's alarm entries and completion activities for a progress screen, keyed by a date
 * string from the shared clock, and publishes the entries as Compose state and a StateFlow.
 * getTodayActivity must run before setTaskChecked can find anything. After each save, the
 * repository callback calls getTodayActivity again, so both lists are reloaded.
 */
package gold.prayer.times.ui.activity

import android.text.format.DateFormat
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import util.Clock
import gold.prayer.times.service.PrayerAlarm
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.AlarmEntry
import repository.Repository
import entity.ActivityItem

class ProgressActivityViewModel(
    val repository: Repository,
    val prayerAlarm: PrayerAlarm
) : ViewModel() {

    val scope = viewModelScope

    val tasksState = mutableStateOf<List<AlarmEntry>>(emptyList())
    val tasksStateFlow = MutableStateFlow<List<AlarmEntry>>(emptyList())

    var tasks: List<AlarmEntry> = emptyList()
    var activities: List<ActivityItem> = emptyList()
    private var todayJobs: List<Job> = emptyList()

    fun setTaskChecked(id: Long, isChecked: Boolean) {
        // An unknown id returns with no change. The entry is changed in place, so lists that hold
        // it see the new flag before the reload.
        val task = tasks.firstOrNull { it.id == id } ?: return
        task.checked = isChecked

        // If today's activity list already has a row for this entry, only the entry is updated.
        // Otherwise the current time is stamped as its completion time and saved.
        val todayActivity = activities.firstOrNull { it.taskId == task.id }

        if (todayActivity != null) {
            scope.launch {
                repository.updateTask(task) {
                    getTodayActivity()
                }
            }
        } else {
            scope.launch {
                task.completionTime = Clock.getInstance().now().time
                repository.saveCompletionTime(task) {
                    getTodayActivity()
                }
            }
        }


    }

    /**
     * Each call starts two new collectors and cancels the two of the call before, so repeated calls
     * from the save callbacks do not stack collectors.
     */
    fun getTodayActivity() {
        todayJobs.forEach { it.cancel() }
        todayJobs = listOf(scope.launch {

            // The date is computed again on every call, so a reload after midnight queries the new
            // day.
            val date = DateFormat.format("dd-MM-yyyy", Clock.getInstance().now()).toString()
            repository.getTodayTasks(date).collect {
                tasks = it
                // Cleared first so observers receive the list again
                tasksStateFlow.value = emptyList()
                tasksStateFlow.value = tasks

                tasksState.value = emptyList()
                tasksState.value = tasks
            }
        }, scope.launch {
            val date = DateFormat.format("dd-MM-yyyy", Clock.getInstance().now()).toString()
            // The activities list is not observable. Only setTaskChecked reads it.
            repository.getTodayActivities(date).collect { t ->
                activities = t
            }
        })
    }

}
