/*
 * Keeps an instance id string under a long key in one Room table. The constructor creates a
 * reusable insertion adapter on the shared database; saveInstanceId executes it within a
 * transaction, and getInstanceId binds the key into a pooled SELECT and maps the first result row
 * into an InstanceIdEntity, or null when none exists. Both are suspend functions that return their
 * value or the coroutine suspension marker.
 */
package com.selvoro.globovendassdk.core.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.core.data.cache.entity.InstanceIdEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InstanceIdDao_Impl implements InstanceIdDao {
  private final RoomDatabase __db;

  // Prepared once per DAO; each call to saveInstanceId reuses this adapter's compiled statement.
  private final EntityInsertionAdapter<InstanceIdEntity> __insertionAdapterOfInstanceIdEntity;

  public InstanceIdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstanceIdEntity = new EntityInsertionAdapter<InstanceIdEntity>(__db) {
      @Override
      public String createQuery() {
        // A second save with the same key replaces the earlier row, so reading that key afterwards
        // returns the latest instance_id.
        return "INSERT OR REPLACE INTO `sales_globo_instance_id` (`id`,`instance_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstanceIdEntity value) {
        stmt.bindLong(1, value.getId());
        // A null instance id is written as SQL NULL and read back as null by getInstanceId.
        if (value.getInstanceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInstanceId());
        }
      }
    };
  }

  @Override
  public Object saveInstanceId(final InstanceIdEntity instanceIdEntity,
      Continuation<? super Unit> $completion) {
    // The true argument makes CoroutinesRoom dispatch the write to Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInstanceIdEntity.insert(instanceIdEntity);
          // Without this call endTransaction would roll back; an exception from insert skips it
          // and so discards the write.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getInstanceId(final long id, Continuation<? super InstanceIdEntity> $completion) {
    // acquire borrows a pooled statement for one bound argument; the finally below returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sales_globo_instance_id WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Allows a cancelled caller coroutine to cancel the in-flight query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InstanceIdEntity>() {
      @Override
      public InstanceIdEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // A missing instance_id column throws IllegalArgumentException here rather than
          // producing a half-filled entity.
          final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
          final InstanceIdEntity _result;
          // moveToFirst is false for an empty result, giving null; getInstanceId(3) with no row 3
          // returns null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpInstanceId;
            if (_cursor.isNull(_cursorIndexOfInstanceId)) {
              _tmpInstanceId = null;
            } else {
              _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
            }
            _result = new InstanceIdEntity(_tmpId,_tmpInstanceId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement goes back to the pool only after the cursor is closed, and must not be
          // used after release.
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
