package entity

import androidx.room.Entity

/**
 * A task's completion on one day (date is dd-MM-yyyy); one row per task and day.
 */
@Entity(tableName = "activity_item", primaryKeys = ["taskId", "date"])
data class ActivityItem(
    val taskId: Long,
    val date: String,
    val completionTime: Long,
    val checked: Boolean
)
