/*
 * Stores and reads id/value string pairs in the SQLite table string_table through Room. insert
 * runs the insert adapter inside a transaction. get runs a select with one parameter and maps the
 * first row to a StringDTO. Both use the RoomDatabase passed to the constructor, which also builds
 * the adapter.
 */
package app.dto2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RoomStringTableDao implements StringTableDao {
    public final RoomDatabase db;
    public final StringTableInsertAdapter insertAdapter;

    @Override
    public final void insert(StringDTO stringDTO) {
        RoomDatabase database = db;
        // The finally block ends the transaction on every outcome. Only a normal return from the
        // adapter marks it successful, so a failed insert is rolled back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter's statement is INSERT OR REPLACE, so inserting an id that already exists
            // overwrites its value instead of failing.
            insertAdapter.insert(stringDTO);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final StringDTO get(String id) {
        // The acquired query must be released once the read is done, which the finally block below
        // does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * FROM string_table where id == ?", 1);
        // A null id is bound as SQL NULL, and "id == NULL" matches no row, so get then returns
        // null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        RoomDatabase roomDatabase = db;
        roomDatabase.assertNotSuspendingTransaction();
        StringDTO stringDTO = null;
        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false);
        try {
            // These lookups throw if the result lacks an id or value column.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int valueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "value");
            // Only the first row is read. With no rows the result stays null, and a NULL column
            // becomes a null field.
            if (cursor.moveToFirst()) {
                String str = null;
                String id2 = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                if (!cursor.isNull(valueIndex)) {
                    str = cursor.getString(valueIndex);
                }
                stringDTO = new StringDTO(id2, str);
            }
            return stringDTO;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public RoomStringTableDao(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new StringTableInsertAdapter(database);
    }

    public static final class StringTableInsertAdapter extends EntityInsertionAdapter {
        public StringTableInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `string_table` (`id`,`value`) VALUES (?,?)";
        }

        /**
         * Bind positions follow the column order in createQuery: 1 is id and 2 is value. Null
         * fields are bound as SQL NULL.
         */
        @Override
        public final void bind(SupportSQLiteStatement statement, Object value) {
            StringDTO stringDTO = (StringDTO) value;
            String str = stringDTO.id;
            if (str == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, str);
            }
            String str2 = stringDTO.value;
            if (str2 == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, str2);
            }
        }
    }
}
