package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored reminder state of one prayer row; one row per prayer index, so a new state replaces the old.
 */
@Entity(tableName = "prayer_record")
data class PrayerRecord(
    @PrimaryKey val prayerIndex: Int,
    val prayerName: String,
    val enabled: Boolean
)
