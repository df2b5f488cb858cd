package com.selvoro.globovendassdk.data.cache.dao;

import I0.b_2;
import I0.c_2;

import J0.f_2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.data.cache.entity.SessionEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the sales_globo_session table. It holds an id and a nullable data string.
 */
public final class SessionDao_Impl implements SessionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SessionEntity> __insertionAdapterOfSessionEntity;

    public SessionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a conflicting save overwrite the existing row. Saving id 1
                // twice leaves one row with the later data.
                return "INSERT OR REPLACE INTO `sales_globo_session` (`id`,`data`) VALUES (?,?)";
            }

            @Override
            public void bind(f_2 stmt, SessionEntity value) {
                stmt.S0(1, value.getId());
                // Null data takes its own bind branch. getSession maps a NULL column back to null.
                if (value.getData() == null) {
                    stmt.o1(2);
                } else {
                    stmt.C0(2, value.getData());
                }
            }
        };
    }

    /**
     * Returns null when nothing matches this id. Only the first row is read.
     */
    @Override
    public SessionEntity getSession(long id) {
        final String _sql = "SELECT * FROM sales_globo_session WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.l(1, _sql);
        int _argIndex = 1;
        _statement.S0(_argIndex, id);
        // Room throws here inside a suspending transaction, because this call blocks.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
            final int _cursorIndexOfId = b_2.b(_cursor, "id");
            final int _cursorIndexOfData = b_2.b(_cursor, "data");
            final SessionEntity _result;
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
            // Both cleanups run on every exit, including exceptions while reading.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void saveSession(SessionEntity sessionEntity) {
        __db.assertNotSuspendingTransaction();
        // endTransaction rolls back unless setTransactionSuccessful was reached, so a failed
        // insert writes nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSessionEntity.insert(sessionEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empty, because the columns are a long and a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
