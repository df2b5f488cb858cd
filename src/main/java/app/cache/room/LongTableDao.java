package app.cache.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's implementation of ClubDao over long_table, which AppDatabase_Impl creates.
 */
public final class LongTableDao implements ClubDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<LongDTO> __insertAdapterOfLongDTO;

    public LongTableDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfLongDTO = new EntityInsertionAdapter<LongDTO>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `long_table` (`id`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LongDTO entity) {
                statement.bindString(1, entity.getId());
                statement.bindLong(2, entity.getValue());
            }
        };
    }

    @Override
    public void insert(LongDTO longRow) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfLongDTO.insert(longRow);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LongDTO get(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * FROM long_table where id == ?", 1);
        query.bindString(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            LongDTO row = null;
            if (cursor.moveToFirst()) {
                row = new LongDTO(cursor.getString(idIndex), cursor.getLong(valueIndex));
            }
            return row;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
