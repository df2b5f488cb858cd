/*
 * Writes a CacheDTO into the cache table with INSERT OR REPLACE, binding id, data and createdAt to
 * the three placeholders in that order.
 */
package app.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CacheInsertionAdapter extends EntityInsertionAdapter<CacheDTO> {
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, CacheDTO cacheDTO) {
        // Bind indexes start at 1 and must match the column order in createQuery. A null id or
        // data binds SQL NULL instead of passing null to bindString.
        String id = cacheDTO.id;
        if (id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, id);
        }
        String data = cacheDTO.data;
        if (data == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, data);
        }
        supportSQLiteStatement.bindLong(3, cacheDTO.createdAt);
    }

    public String createQuery() {
        return "INSERT OR REPLACE INTO `cache` (`id`,`data`,`createdAt`) VALUES (?,?,?)";
    }

    public CacheInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
