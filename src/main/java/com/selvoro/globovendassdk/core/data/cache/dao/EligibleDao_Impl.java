/*
 * Saves and loads one eligibility value string per long id in a single Room table. An insertion
 * adapter built in the constructor on the shared database is reused by saveEligible inside a write
 * transaction, while getEligible binds the id into a pooled query and turns the first row into an
 * EligibleEntity or null. Both are suspend functions, returning either their result or the
 * coroutine suspension marker.
 */
package com.selvoro.globovendassdk.core.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.core.data.cache.entity.EligibleEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EligibleDao_Impl implements EligibleDao {
  private final RoomDatabase __db;

  // Holds the prepared INSERT for EligibleEntity; creating it once lets each save reuse the
  // compiled statement.
  private final EntityInsertionAdapter<EligibleEntity> __insertionAdapterOfEligibleEntity;

  public EligibleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEligibleEntity = new EntityInsertionAdapter<EligibleEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, saving an entity whose key already exists overwrites the stored row
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `sales_globo_eligible` (`id`,`eligible_value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EligibleEntity value) {
        stmt.bindLong(1, value.getId());
        // bindString does not accept null on Android, so a missing value is written as SQL NULL
        // through bindNull.
        if (value.getEligibleValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEligibleValue());
        }
      }
    };
  }

  @Override
  public Object saveEligible(final EligibleEntity eligibleEntity,
      Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEligibleEntity.insert(eligibleEntity);
          // Commit happens only when this line is reached; an exception from insert skips it and
          // the finally block rolls the transaction back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEligible(final long id, Continuation<? super EligibleEntity> $completion) {
    // Pooled one-argument statement; the id is bound at index 1 because SQLite placeholders count
    // from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sales_globo_eligible WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EligibleEntity>() {
      @Override
      public EligibleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Throws IllegalArgumentException when the table has no eligible_value column, instead
          // of reading a wrong index.
          final int _cursorIndexOfEligibleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eligible_value");
          final EligibleEntity _result;
          // No row for the id gives null; when there is a row, only the first one is turned into
          // an entity.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEligibleValue;
            if (_cursor.isNull(_cursorIndexOfEligibleValue)) {
              _tmpEligibleValue = null;
            } else {
              _tmpEligibleValue = _cursor.getString(_cursorIndexOfEligibleValue);
            }
            _result = new EligibleEntity(_tmpId,_tmpEligibleValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor is closed so the pooled statement can be reused by later
          // queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
