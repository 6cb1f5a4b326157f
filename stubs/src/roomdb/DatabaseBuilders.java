// Stand-in: roomdb.DatabaseBuilders is the code's name for androidx.room.Room's builder factory; it hands on to Room.databaseBuilder.
package roomdb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class DatabaseBuilders {
    private DatabaseBuilders() {
    }

    public static <T extends RoomDatabase> DatabaseBase.Builder databaseBuilder(Context context, Class<T> klass, String name) {
        return new DatabaseBase.Builder(Room.databaseBuilder(context, klass, name));
    }
}
