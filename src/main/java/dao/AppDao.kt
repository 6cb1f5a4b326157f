/*
 * Gives Room access to the three tables. The reads return Flows that Room emits again whenever
 * their table changes. Each public write is a suspend function that passes a protected generated
 * insert or delete to write, which runs it on the IO dispatcher.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.ActivityItem
import entity.PrayerRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import model.AlarmEntry

/**
 * The writes are suspend functions running Room's plain writes off the main thread: Room 2.6.1's processor cannot
 * read the Kotlin 2.3 metadata of suspend DAO methods.
 */
@Dao
abstract class AppDao {
    @Query("SELECT * FROM prayer_record ORDER BY prayerIndex")
    abstract fun getAll(): Flow<List<PrayerRecord>>

    @Query("SELECT * FROM alarm_entry ORDER BY time")
    abstract fun getEntries(): Flow<List<AlarmEntry>>

    /**
     * The date must equal the stored string exactly, for example "05-03-2025" in ActivityItem's
     * dd-MM-yyyy form; any other format gives an empty list.
     */
    @Query("SELECT * FROM activity_item WHERE date = :date")
    abstract fun getActivities(date: String): Flow<List<ActivityItem>>

    /**
     * The single-record insert wraps its record in a one-element list so that it can share
     * putRecords.
     */
    suspend fun insertAll(records: List<PrayerRecord>) = write { putRecords(records) }

    suspend fun insert(record: PrayerRecord) = write { putRecords(listOf(record)) }

    suspend fun insert(entry: AlarmEntry) = write { putEntry(entry) }

    suspend fun delete(entry: AlarmEntry) = write { removeEntry(entry) }

    suspend fun insert(item: ActivityItem) = write { putActivity(item) }

    private suspend fun write(block: () -> Unit) = withContext(Dispatchers.IO) { block() }

    /**
     * REPLACE overwrites a row that has the same primary key, so storing a PrayerRecord for an
     * existing prayerIndex updates that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun putRecords(records: List<PrayerRecord>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun putEntry(entry: AlarmEntry)

    /**
     * Room deletes by primary key, so only entry.id matters here; an id that has no row deletes
     * nothing.
     */
    @Delete
    protected abstract fun removeEntry(entry: AlarmEntry)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun putActivity(item: ActivityItem)
}
