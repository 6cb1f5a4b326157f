/*
 * Room database holding the prayer records, alarm entries and activity items, with one DAO serving
 * all three tables.
 */
package gold.prayer.times.repo.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.AppDao
import entity.ActivityItem
import entity.PrayerRecord
import model.AlarmEntry

/**
 * exportSchema = false keeps Room from writing a schema file at build time.
 */
@Database(entities = [PrayerRecord::class, AlarmEntry::class, ActivityItem::class], version = 1, exportSchema = false)
abstract class AlifDatabase : RoomDatabase() {
    abstract fun appDao(): AppDao

    companion object {
        /**
         * Held while the database is configured and built.
         */
        @JvmField
        val LOCK = Any()
    }
}
