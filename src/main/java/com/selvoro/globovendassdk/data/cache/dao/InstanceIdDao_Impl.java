/*
 * Stores and fetches an instance identifier string keyed by a long id in the
 * sales_globo_instance_id table, using the RoomDatabase given to the constructor. saveInstanceId
 * writes through a single insertion adapter inside a transaction, replacing any row that conflicts
 * on a unique column. getInstanceId binds the id into a SELECT, reads at most the first row, and
 * maps a NULL instance_id to null.
 */
package com.selvoro.globovendassdk.data.cache.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.data.cache.entity.InstanceIdEntity;

import java.util.Collections;
import java.util.List;

public final class InstanceIdDao_Impl implements InstanceIdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InstanceIdEntity> __insertionAdapterOfInstanceIdEntity;

  public InstanceIdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once and reused for every saveInstanceId call. createQuery supplies its
    // SQL, and bind fills the two placeholders for each entity.
    this.__insertionAdapterOfInstanceIdEntity = new EntityInsertionAdapter<InstanceIdEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sales_globo_instance_id` (`id`,`instance_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstanceIdEntity value) {
        stmt.bindLong(1, value.getId());
        // A missing instance id is written as SQL NULL rather than as text, so it reads back as
        // null, not as a string.
        if (value.getInstanceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInstanceId());
        }
      }
    };
  }

  @Override
  public InstanceIdEntity getInstanceId(long id) {
    final String _sql = "SELECT * FROM sales_globo_instance_id WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
      final InstanceIdEntity _result;
      // If the id is 1 in the table but getInstanceId(2) is called, the cursor is empty,
      // moveToFirst is false and null is returned.
      if (_cursor.moveToFirst()) {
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
      _statement.release();
    }
  }

  @Override
  public void saveInstanceId(InstanceIdEntity instanceIdEntity) {
    __db.assertNotSuspendingTransaction();
    // The write is committed only when setTransactionSuccessful is reached. An exception from
    // insert makes endTransaction roll it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstanceIdEntity.insert(instanceIdEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
