/*
 * Persists and loads rows of the sales_globo_authenticate_user table, each a long id with a
 * nullable text data column, over the RoomDatabase passed to the constructor. saveAuthenticateUser
 * hands the entity to an insertion adapter built once in the constructor and wraps that write in a
 * transaction. getUser runs its own parameterised SELECT and maps the first matching row back into
 * an entity. Because the insert replaces on conflict, a save that collides with an existing row on
 * a unique column overwrites that row instead of failing.
 */
package com.selvoro.globovendassdk.data.cache.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.data.cache.entity.AuthenticateUserEntity;

import java.util.Collections;
import java.util.List;

public final class AuthenticateUserDao_Impl implements AuthenticateUserDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AuthenticateUserEntity> __insertionAdapterOfAuthenticateUserEntity;

    public AuthenticateUserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAuthenticateUserEntity = new EntityInsertionAdapter<AuthenticateUserEntity>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 and 2 are filled by bind below in that order, id first and data
                // second, so the column list and the bind indexes must change together.
                return "INSERT OR REPLACE INTO `sales_globo_authenticate_user` (`id`,`data`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    AuthenticateUserEntity value) {
                stmt.bindLong(1, value.getId());
                // A null data value is bound as SQL NULL, and getUser turns NULL back into null,
                // so an entity saved with null data reads back with null data.
                if (value.getData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getData());
                }
            }
        };
    }

    @Override
    public AuthenticateUserEntity getUser(long id) {
        final String _sql = "SELECT * FROM sales_globo_authenticate_user WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final AuthenticateUserEntity _result;
            // Only the first row is read. When no row has the id, the method returns null instead
            // of throwing, so getUser(5) on an empty table yields null and callers must check for
            // it.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _result = new AuthenticateUserEntity(_tmpId,_tmpData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally also happens when a column
            // lookup throws, which returns the query object to Room's shared pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void saveAuthenticateUser(AuthenticateUserEntity authenticateUserEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAuthenticateUserEntity.insert(authenticateUserEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
