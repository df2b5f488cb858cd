/*
 * Stores and reads id/flag rows in the SQLite table boolean_table through Room. The constructor
 * builds one insertion adapter and one shared delete statement for the given database. insert and
 * clear run those statements inside a transaction, while get runs a one-parameter select and maps
 * the first row. Flags are written as the integers 1 and 0 and read back as nonzero-means-true.
 * Each method first asserts that it is not running inside a suspending transaction.
 */
package app.dto;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class BooleanDaoImpl implements BooleanDao {
    public final RoomDatabase __db;
    public final ClearStatement __preparedStmtOfClear;
    public final InsertAdapter __insertAdapterOfBooleanDTO;

    @Override
    public BooleanDTO get(String id) {
        // The acquired query is pooled, so it must be released; the finally block does that after
        // closing the cursor.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * FROM boolean_table where id == ?", 1);
        // A null id binds SQL NULL, and "id == NULL" matches no row in SQL, so get then returns
        // null.
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query(this.__db, acquire, false);
        try {
            int e = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int e2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "value");
            BooleanDTO booleanDTO = null;
            // Only the first matching row is read, and no match leaves the result null. For
            // example, a stored value of 1 reads back as true and 0 as false.
            if (query.moveToFirst()) {
                booleanDTO = new BooleanDTO(!query.isNull(e) ? query.getString(e) : null, query.getInt(e2) != 0);
            }
            return booleanDTO;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public BooleanDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfBooleanDTO = new InsertAdapter(roomDatabase);
        this.__preparedStmtOfClear = new ClearStatement(roomDatabase);
    }

    public static final class InsertAdapter extends EntityInsertionAdapter {
        @Override // androidx.room.SharedSQLiteStatement
        public String createQuery() {
            // OR REPLACE makes a row that conflicts on a unique constraint overwrite the existing
            // row instead of failing the insert.
            return "INSERT OR REPLACE INTO `boolean_table` (`id`,`value`) VALUES (?,?)";
        }

        public InsertAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
            BooleanDTO booleanDTO = (BooleanDTO) entity;
            String str = booleanDTO.id;
            if (str == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, str);
            }
            // Writes true as 1 and false as 0, the encoding that get decodes with its nonzero
            // test.
            supportSQLiteStatement.bindLong(2, booleanDTO.value ? 1L : 0L);
        }
    }

    @Override
    public void insert(BooleanDTO booleanRow) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfBooleanDTO.insert(booleanRow);
            // Without this mark, endTransaction rolls the insert back. An exception from the
            // adapter skips it, so nothing is committed.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and handed back in finally, so
        // the next clear can reuse it even when the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(acquire);
        }
    }

    public static final class ClearStatement extends SharedSQLiteStatement {
        @Override // androidx.room.SharedSQLiteStatement
        public String createQuery() {
            return "DELETE FROM boolean_table";
        }

        public ClearStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }
    }
}
