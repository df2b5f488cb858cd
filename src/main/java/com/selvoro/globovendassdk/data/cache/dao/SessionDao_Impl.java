/*
 * Writes and reads session data, one nullable text value per long id, in the sales_globo_session
 * table via the RoomDatabase held in a field. saveSession sends the entity through an insertion
 * adapter created once in the constructor, inside a begin/commit/end transaction. getSession binds
 * the id into its own SELECT, reads only the first row and yields null if there is none. Saves
 * replace a conflicting row rather than fail, so a later save that collides on a unique column
 * overwrites the stored data.
 */
package com.selvoro.globovendassdk.data.cache.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.data.cache.entity.SessionEntity;

import java.util.Collections;
import java.util.List;

public final class SessionDao_Impl implements SessionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SessionEntity> __insertionAdapterOfSessionEntity;

    public SessionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sales_globo_session` (`id`,`data`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionEntity value) {
                stmt.bindLong(1, value.getId());
                // Null session data is bound as SQL NULL, and getSession reads NULL back as null,
                // so null round-trips unchanged.
                if (value.getData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getData());
                }
            }
        };
    }

    @Override
    public SessionEntity getSession(long id) {
        final String _sql = "SELECT * FROM sales_globo_session WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final SessionEntity _result;
            // Example: with a row (3, "s") stored, getSession(3) returns an entity holding 3 and
            // "s", while getSession(4) finds no row and returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _result = new SessionEntity(_tmpId,_tmpData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // These run on every exit, including an exception from getColumnIndexOrThrow, so the
            // cursor is closed and the statement is returned to its pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void saveSession(SessionEntity sessionEntity) {
        __db.assertNotSuspendingTransaction();
        // Committing only after insert returns normally means a thrown insert is rolled back by
        // endTransaction in finally.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSessionEntity.insert(sessionEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
