/*
 * Caches a token record, made of a long id, a nullable glb_id and a nullable access_token, in the
 * sales_globo_token table through the given RoomDatabase. saveToken pushes the entity through a
 * three-placeholder insertion adapter built in the constructor, inside a transaction, replacing
 * any row that conflicts on a unique column. getToken runs a SELECT by id, rebuilds a TokenEntity
 * from the first row's three columns, and returns null when no row has that id. Each text column
 * is nullable on its own, so a token can be stored with either field missing.
 */
package com.selvoro.globovendassdk.data.cache.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.data.cache.entity.TokenEntity;

import java.util.Collections;
import java.util.List;

public final class TokenDao_Impl implements TokenDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity;

    public TokenDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTokenEntity = new EntityInsertionAdapter<TokenEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order id, glb_id, access_token fixes placeholder indexes 1, 2 and 3,
                // which bind below must follow in the same order.
                return "INSERT OR REPLACE INTO `sales_globo_token` (`id`,`glb_id`,`access_token`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TokenEntity value) {
                stmt.bindLong(1, value.getId());
                // glb_id and access_token are checked separately, so for example a null glb_id
                // with a non-null token stores NULL in column 2 and the token text in column 3.
                if (value.getGlbid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGlbid());
                }
                if (value.getAccessToken() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAccessToken());
                }
            }
        };
    }

    @Override
    public TokenEntity getToken(long id) {
        final String _sql = "SELECT * FROM sales_globo_token WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGlbid = CursorUtil.getColumnIndexOrThrow(_cursor, "glb_id");
            // All three column indexes are looked up before reading, so a table missing either
            // text column throws here instead of producing a partly filled entity.
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
            final TokenEntity _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpGlbid;
                if (_cursor.isNull(_cursorIndexOfGlbid)) {
                    _tmpGlbid = null;
                } else {
                    _tmpGlbid = _cursor.getString(_cursorIndexOfGlbid);
                }
                final String _tmpAccessToken;
                // Each nullable column is read with its own isNull check, so a NULL in one column
                // does not affect the other. The constructor below receives the values in the
                // order id, glb_id, access_token.
                if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                    _tmpAccessToken = null;
                } else {
                    _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                }
                _result = new TokenEntity(_tmpId,_tmpGlbid,_tmpAccessToken);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void saveToken(TokenEntity tokenEntity) {
        __db.assertNotSuspendingTransaction();
        // The token row is committed only if insert completes. On an exception, endTransaction
        // rolls it back and any previously stored token stays as it was.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTokenEntity.insert(tokenEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The token fields are plain long and String values, so the list of required type converters
     * is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
