/*
 * Gives Room a reusable statement that deletes every row of the cache table.
 * CacheDaoImpl.deleteAll acquires and releases it.
 */
package app.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CacheClearStatement extends SharedSQLiteStatement {
    public String createQuery() {
        return "Delete from cache";
    }

    public CacheClearStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
