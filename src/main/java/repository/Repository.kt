package repository

import entity.ActivityItem
import kotlinx.coroutines.flow.Flow
import model.AlarmEntry

/**
 * The daily activities: the tasks of a day (date is dd-MM-yyyy) and their completions.
 */
interface Repository {
    /**
     * In PrayerRepository, both writes store the task's checked state and completion time under
     * today's date, then run onDone.
     */
    suspend fun updateTask(task: AlarmEntry, onDone: () -> Unit)

    suspend fun saveCompletionTime(task: AlarmEntry, onDone: () -> Unit)

    fun getTodayTasks(date: String): Flow<List<AlarmEntry>>

    fun getTodayActivities(date: String): Flow<List<ActivityItem>>

    suspend fun delete(task: AlarmEntry)
}
