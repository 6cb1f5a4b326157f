// Stand-in: roomdb.DatabaseBase is the code's name for androidx.room.RoomDatabase; its Builder's public fields are handed on to RoomDatabase.Builder.
package roomdb;

import java.util.List;

import androidx.room.RoomDatabase;

public final class DatabaseBase {
    private DatabaseBase() {
    }

    public static final class Builder {
        private final RoomDatabase.Builder<? extends RoomDatabase> builder;
        public List<RoomDatabase.Callback> callbacks;
        public boolean requireMigration = true;
        public boolean allowDestructiveMigrationOnDowngrade;

        Builder(RoomDatabase.Builder<? extends RoomDatabase> builder) {
            this.builder = builder;
        }

        public RoomDatabase build() {
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    builder.addCallback(callback);
                }
            }
            if (!requireMigration) {
                builder.fallbackToDestructiveMigration();
            }
            if (allowDestructiveMigrationOnDowngrade) {
                builder.fallbackToDestructiveMigrationOnDowngrade();
            }
            return builder.build();
        }
    }
}
