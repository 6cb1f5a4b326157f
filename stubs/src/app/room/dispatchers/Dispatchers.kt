// Shim onto Room 2.6.1: the database's query and transaction dispatchers (internal to Kotlin there, reached through Java).
package app.room.dispatchers

import androidx.room.RoomDatabase

val RoomDatabase.queryDispatcher get() = RoomDispatchers.query(this)

val RoomDatabase.transactionDispatcher get() = RoomDispatchers.transaction(this)
