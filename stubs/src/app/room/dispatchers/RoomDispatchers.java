// Shim onto Room 2.6.1: Java calls for CoroutinesRoomKt's dispatcher getters (internal to Kotlin).
package app.room.dispatchers;

import androidx.room.CoroutinesRoomKt;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.CoroutineDispatcher;

final class RoomDispatchers {
    static CoroutineDispatcher query(RoomDatabase database) {
        return CoroutinesRoomKt.getQueryDispatcher(database);
    }

    static CoroutineDispatcher transaction(RoomDatabase database) {
        return CoroutinesRoomKt.getTransactionDispatcher(database);
    }
}
