package gold.prayer.times.repo.local.room

import androidx.room.RoomDatabase

/**
 * Added to the database builder; the prayer reminders' defaults are stored by the home screen on first read.
 */
class DatabaseCallback : RoomDatabase.Callback()
