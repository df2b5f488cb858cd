/*
 * Saves and loads access tokens in the sales_globo_token table through the RoomDatabase supplied
 * by the caller. saveToken inserts or replaces a row inside a transaction, and getToken reads the
 * row with a given id back into a TokenEntity, giving null when none exists. Both methods take a
 * Continuation and run their database work through CoroutinesRoom.execute.
 */
package com.selvoro.globovendassdk.core.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.core.data.cache.entity.TokenEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TokenDao_Impl implements TokenDao {
  private final RoomDatabase __db;

  /**
   * Shared by every saveToken call; it carries the insert SQL and the three-column binding.
   */
  private final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity;

  public TokenDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTokenEntity = new EntityInsertionAdapter<TokenEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is id, 2 is glb_id and 3 is access_token, matching the bind indexes; OR
        // REPLACE overwrites a token row with the same id.
        return "INSERT OR REPLACE INTO `sales_globo_token` (`id`,`glb_id`,`access_token`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TokenEntity entity) {
        statement.bindLong(1, entity.getId());
        // Null text takes the bindNull branch, so a token without glb_id or access_token can still be
        // saved.
        if (entity.getGlbid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGlbid());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccessToken());
        }
      }
    };
  }

  @Override
  public Object saveToken(final TokenEntity tokenEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // With the explicit transaction, a failing insert is rolled back by endTransaction because
        // setTransactionSuccessful is never reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTokenEntity.insert(tokenEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getToken(final long id, final Continuation<? super TokenEntity> $completion) {
    final String _sql = "SELECT * FROM sales_globo_token WHERE id = ?";
    // One bind argument for the single ?, released again once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs the read outside a transaction; the signal lets cancelling the coroutine stop the
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TokenEntity>() {
      @Override
      public TokenEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name, so the read does not depend on the column order SELECT *
          // returns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGlbid = CursorUtil.getColumnIndexOrThrow(_cursor, "glb_id");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final TokenEntity _result;
          // No matching row yields null; for example, getToken(2) on an empty table returns null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGlbid;
            // A NULL glb_id or access_token reads back as null, mirroring the bindNull branches on
            // save.
            if (_cursor.isNull(_cursorIndexOfGlbid)) {
              _tmpGlbid = null;
            } else {
              _tmpGlbid = _cursor.getString(_cursorIndexOfGlbid);
            }
            final String _tmpAccessToken;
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
          // The cursor is closed and the statement released even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are declared; id is a long and both other columns are text.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
