package com.selvoro.globovendassdk.data.cache.dao;

import I0.b_2;
import I0.c_2;

import J0.f_2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.data.cache.entity.TokenEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the sales_globo_token table. Each row holds an id plus two independently nullable
 * strings, glb_id and access_token.
 */
public final class TokenDao_Impl implements TokenDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity;

    public TokenDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTokenEntity = new EntityInsertionAdapter<TokenEntity>(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is id, glb_id, access_token. The bind positions 1, 2 and 3
                // below must follow it.
                return "INSERT OR REPLACE INTO `sales_globo_token` (`id`,`glb_id`,`access_token`) VALUES (?,?,?)";
            }

            @Override
            public void bind(f_2 stmt, TokenEntity value) {
                stmt.S0(1, value.getId());
                // Each nullable column has its own null branch, so a null glb_id does not affect
                // how access_token is bound.
                if (value.getGlbid() == null) {
                    stmt.o1(2);
                } else {
                    stmt.C0(2, value.getGlbid());
                }
                // Position 3 is access_token. Swapping it with position 2 would store each value
                // in the other's column.
                if (value.getAccessToken() == null) {
                    stmt.o1(3);
                } else {
                    stmt.C0(3, value.getAccessToken());
                }
            }
        };
    }

    /**
     * Returns null if no row has this id. Otherwise it maps the first row, with either string
     * possibly null.
     */
    @Override
    public TokenEntity getToken(long id) {
        final String _sql = "SELECT * FROM sales_globo_token WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.l(1, _sql);
        int _argIndex = 1;
        _statement.S0(_argIndex, id);
        // Room throws if this blocking query runs inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
            final int _cursorIndexOfId = b_2.b(_cursor, "id");
            final int _cursorIndexOfGlbid = b_2.b(_cursor, "glb_id");
            final int _cursorIndexOfAccessToken = b_2.b(_cursor, "access_token");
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
                // Checked separately from glb_id, so a row with an id but no access token still
                // loads with a null token.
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
            // Runs even when mapping throws, closing the cursor and releasing the query.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void saveToken(TokenEntity tokenEntity) {
        __db.assertNotSuspendingTransaction();
        // The insert commits only after setTransactionSuccessful. An exception rolls it back in
        // endTransaction.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTokenEntity.insert(tokenEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empty, because all three columns are a long or Strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
