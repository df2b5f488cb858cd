/*
 * Implements the int_table store on a Room database. Each write runs inside its own transaction,
 * and the read maps the first matching cursor row to an IntDTO or returns null. Clearing reuses
 * one shared prepared DELETE that must be acquired and released around each use. Inserts go
 * through an entity adapter that binds id and value into an INSERT OR REPLACE.
 */
package app.ralsatec;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class IntTableDaoImpl implements IntTableDao {
    public final RoomDatabase __db;
    public final IntTableInsertAdapter __insertionAdapterOfIntDTO;
    public final IntTableClearStatement __preparedStmtOfClear;

    /**
     * Both helpers are built once here and bound to the same database as the DAO itself.
     */
    public IntTableDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIntDTO = new IntTableInsertAdapter(this.__db);
        this.__preparedStmtOfClear = new IntTableClearStatement(this.__db);
    }

    @Override
    public final void clear() {
        // Runs before the statement is acquired, so a failed check leaves no statement or
        // transaction held.
        this.__db.assertNotSuspendingTransaction();
        SharedSQLiteStatement clearStatement = this.__preparedStmtOfClear;
        // The acquired statement is shared; the release in the finally block hands it back for the
        // next clear.
        SupportSQLiteStatement _stmt = clearStatement.acquire();
        this.__db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back, so an exception from the
            // delete leaves the table untouched.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released only after the transaction has ended, and on every path, including when the
            // delete throws.
            clearStatement.release(_stmt);
        }

    }

    @Override
    public final void insert(IntDTO intTable) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // Because of the REPLACE clause in the adapter's SQL, a row whose key already exists
            // is overwritten instead of causing a failure.
            this.__insertionAdapterOfIntDTO.insert(intTable);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public final IntDTO get(String id) {
        // Query with one bind slot; the acquired query object must be released once the cursor is
        // finished.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * FROM int_table where id == ?", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);

        IntDTO _result;
        try {
            // Throws IllegalArgumentException before any row is read if the result lacks an id or
            // value column.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            // Stays null when no row matches, so an unknown id yields null.
            _result = null;
            // Only the first row is read; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }

                int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                _result = new IntDTO(_tmpId, _tmpValue);
            }
        } finally {
            // Both the cursor and the query are released on every path, including a failed column
            // lookup.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    /**
     * Holds the DELETE that removes every row; clear() shares it through acquire and release.
     */
    public static final class IntTableClearStatement extends SharedSQLiteStatement {
        public IntTableClearStatement(RoomDatabase __db) {
            super(__db);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM int_table";
        }
    }

    /**
     * Binds an IntDTO into the insert, with id in slot 1 and value in slot 2.
     */
    public static final class IntTableInsertAdapter extends EntityInsertionAdapter {
        public IntTableInsertAdapter(RoomDatabase __db) {
            super(__db);
        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `int_table` (`id`,`value`) VALUES (?,?)";
        }

        public void bind(SupportSQLiteStatement statement, IntDTO value) {
            // A null id is bound as SQL NULL instead of throwing.
            if (value.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value.id);
            }

            // The int value widens to long, because bindLong is the statement's only integer
            // binder.
            statement.bindLong(2, value.value);
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object value) {
            this.bind(statement, (IntDTO) value);
        }
    }
}
