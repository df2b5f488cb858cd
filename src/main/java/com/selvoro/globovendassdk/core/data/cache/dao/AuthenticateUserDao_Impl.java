/*
 * Persists and reads the authenticated user record, one row per id, in a single SQLite table
 * through Room. The constructor builds one insertion adapter bound to the shared database, and
 * saveAuthenticateUser reuses it inside a write transaction run by CoroutinesRoom. getUser binds
 * the id into a pooled one-argument query and maps the first matching row into an
 * AuthenticateUserEntity, or yields null when nothing matches. Both methods are Kotlin suspend
 * functions seen from Java, so each returns either its result or the coroutine suspension marker.
 */
package com.selvoro.globovendassdk.core.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.core.data.cache.entity.AuthenticateUserEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthenticateUserDao_Impl implements AuthenticateUserDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every save; it compiles the statement from
  // createQuery and fills it through bind.
  private final EntityInsertionAdapter<AuthenticateUserEntity> __insertionAdapterOfAuthenticateUserEntity;

  public AuthenticateUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthenticateUserEntity = new EntityInsertionAdapter<AuthenticateUserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a save that collides with an existing row's key deletes that row and
        // writes the new one, so repeated saves with the same id overwrite instead of failing.
        return "INSERT OR REPLACE INTO `sales_globo_authenticate_user` (`id`,`glb_id`,`globo_id`,`email`,`name`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthenticateUserEntity value) {
        // Placeholder positions follow the column list above: 1 id, 2 glb_id, 3 globo_id, 4 email,
        // 5 name.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound with bindNull explicitly, since bindString on Android does
        // not accept null.
        if (value.getGlbId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGlbId());
        }
        // getObdeRix feeds the globo_id column; getUser reads that column back into the same
        // constructor position.
        if (value.getObdeRix() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObdeRix());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
      }
    };
  }

  @Override
  public Object saveAuthenticateUser(final AuthenticateUserEntity authenticateUserEntity,
      Continuation<? super Unit> $completion) {
    // The true flag makes CoroutinesRoom run the callable on Room's transaction executor rather
    // than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAuthenticateUserEntity.insert(authenticateUserEntity);
          // Marking success before endTransaction commits the insert; if insert throws, this line
          // is skipped, endTransaction rolls back and the exception reaches the awaiting
          // coroutine.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUser(final long id, Continuation<? super AuthenticateUserEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sales_globo_authenticate_user WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Handed to CoroutinesRoom so that cancelling the calling coroutine can cancel the running
    // query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AuthenticateUserEntity>() {
      @Override
      public AuthenticateUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws IllegalArgumentException when the column is missing, so a table
          // lacking any of these five names fails here instead of yielding partial data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGlbId = CursorUtil.getColumnIndexOrThrow(_cursor, "glb_id");
          final int _cursorIndexOfObdeRix = CursorUtil.getColumnIndexOrThrow(_cursor, "globo_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final AuthenticateUserEntity _result;
          // Only the first row is read; with no row for the id the result is null, so getUser(7)
          // on an empty table returns null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            // getLong yields 0 for an SQL NULL, which is why id has no null branch like the string
            // columns.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGlbId;
            if (_cursor.isNull(_cursorIndexOfGlbId)) {
              _tmpGlbId = null;
            } else {
              _tmpGlbId = _cursor.getString(_cursorIndexOfGlbId);
            }
            final String _tmpObdeRix;
            if (_cursor.isNull(_cursorIndexOfObdeRix)) {
              _tmpObdeRix = null;
            } else {
              _tmpObdeRix = _cursor.getString(_cursorIndexOfObdeRix);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new AuthenticateUserEntity(_tmpId,_tmpGlbId,_tmpObdeRix,_tmpEmail,_tmpName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the pooled query to Room's pool; it must not be touched afterwards, so this
          // runs only after the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is a long or a string.
    return Collections.emptyList();
  }
}
