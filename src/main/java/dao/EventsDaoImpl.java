/*
 * Stores and reads the horizon client's pending events in events_table through Room. The
 * constructor builds one insertion adapter whose query and bind step map an entity's id, events
 * text and validated flag to columns 1 to 3. getAll maps those columns back, reading validated as
 * true for any non-zero integer. Each write runs inside its own transaction, so a batch is either
 * applied whole or rolled back.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvoro.horizonclient.database.entity.EventsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for `events_table`, in the form Room generates for {@link EventsDao}.
 */
public final class EventsDaoImpl implements EventsDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<EventsEntity> __insertionAdapterOfEventsEntity;

    public EventsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventsEntity = new EntityInsertionAdapter<EventsEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means an entity whose id already has a row overwrites that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `events_table` (`id`,`events`,`validated`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventsEntity value) {
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getEvents());
                // The flag is stored as 1 or 0, which the != 0 test in getAll turns back into the
                // same boolean.
                stmt.bindLong(3, value.getValidated() ? 1 : 0);
            }
        };
    }

    @Override
    public List<EventsEntity> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events_table", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
            final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
            final List<EventsEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new EventsEntity(_cursor.getString(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfEvents), _cursor.getInt(_cursorIndexOfValidated) != 0));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query run even when a column lookup
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(List<EventsEntity> events) {
        __db.assertNotSuspendingTransaction();
        // Unless setTransactionSuccessful is reached, endTransaction rolls back, so a failure
        // partway through the list leaves none of it inserted.
        __db.beginTransaction();
        try {
            __insertionAdapterOfEventsEntity.insert(events);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(List<String> ids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM events_table WHERE id IN (");
        // One placeholder per id: ids a, b, c give WHERE id IN (?,?,?), and the loop below binds
        // them at indexes 1 to 3, because SQLite argument indexes start at 1.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : ids) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
