/*
 * Implements CacheDao on a Room database, running each write inside a transaction and each read
 * through a pooled query. The constructor builds the insertion adapter and the delete statement on
 * the same database. A write marks its transaction successful only after its statement has run, so
 * an exception makes endTransaction roll the change back.
 */
package app.cache;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CacheDaoImpl implements CacheDao {
    public final CacheInsertionAdapter __insertionAdapterOfCacheDTO;
    public final CacheClearStatement __preparedStmtOfDeleteAll;
    public final RoomDatabase __roomDatabase;

    public CacheDaoImpl(RoomDatabase roomDatabase) {
        this.__roomDatabase = roomDatabase;
        this.__insertionAdapterOfCacheDTO = new CacheInsertionAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new CacheClearStatement(roomDatabase);
    }

    public void deleteAll() {
        // Fails fast if the calling thread is inside a suspending transaction, where this blocking
        // call is not allowed.
        this.__roomDatabase.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__roomDatabase.setTransactionSuccessful();
        } finally {
            this.__roomDatabase.endTransaction();
            // Runs in finally after endTransaction, so the shared delete statement goes back to
            // Room even when the delete throws.
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    public CacheDTO get(String id) {
        // The pooled query has one bind slot and must be released, which the finally block below
        // does.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * FROM cache where id == ?", 1);
        // A null id binds SQL NULL, and in SQLite NULL == NULL is not true, so such a lookup
        // matches no row and returns null.
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        this.__roomDatabase.assertNotSuspendingTransaction();
        CacheDTO cacheDTO = null;
        Cursor query = DBUtil.query(this.__roomDatabase, acquire, false);
        try {
            // Column indexes are resolved by name once; a missing column throws instead of reading
            // the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(query, "data");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            // Only the first row is read; if there is no row, cacheDTO stays null and null is
            // returned.
            if (query.moveToFirst()) {
                String data = null;
                String rowId = query.isNull(idIndex) ? null : query.getString(idIndex);
                if (!query.isNull(dataIndex)) {
                    data = query.getString(dataIndex);
                }
                // Nullable id and data columns map to null fields, while createdAt is read as a
                // plain long.
                cacheDTO = new CacheDTO(rowId, data, query.getLong(createdAtIndex));
            }
            return cacheDTO;
        } finally {
            query.close();
            // The cursor is closed first, then the query is returned to the pool.
            acquire.release();
        }
    }

    /**
     * Goes through the adapter's INSERT OR REPLACE, so a row that conflicts on a unique key
     * replaces the existing one instead of failing.
     */
    public void insert(CacheDTO cacheDTO) {
        this.__roomDatabase.assertNotSuspendingTransaction();
        this.__roomDatabase.beginTransaction();
        try {
            this.__insertionAdapterOfCacheDTO.insert(cacheDTO);
            this.__roomDatabase.setTransactionSuccessful();
        } finally {
            this.__roomDatabase.endTransaction();
        }
    }
}
