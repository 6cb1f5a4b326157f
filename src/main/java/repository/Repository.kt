package repository

import entity.ActivityItem
import kotlinx.coroutines.flow.Flow
import model.AyahEntry

/**
 * The daily activities: the tasks of a day (date is dd-MM-yyyy) and their completions.
 */
interface Repository {
    suspend fun updateTask(task: AyahEntry, onDone: () -> Unit)

    suspend fun saveCompletionTime(task: AyahEntry, onDone: () -> Unit)

    fun getTodayTasks(date: String): Flow<List<AyahEntry>>

    fun getTodayActivities(date: String): Flow<List<ActivityItem>>

    suspend fun delete(task: AyahEntry)
}
