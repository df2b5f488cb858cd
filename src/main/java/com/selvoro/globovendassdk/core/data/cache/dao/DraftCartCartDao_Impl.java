/*
 * Stores and reads a single draft cart id string keyed by a long id in one Room table. The
 * constructor prepares a reusable insertion adapter on the shared database; saveDraftCartCart runs
 * it in a write transaction, and getDraftCartCart runs a one-argument SELECT and maps the first
 * row into a DraftCartCartEntity or null. Both are suspend functions, so each returns either its
 * value or the coroutine suspension marker.
 */
package com.selvoro.globovendassdk.core.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.core.data.cache.entity.DraftCartCartEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftCartCartDao_Impl implements DraftCartCartDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DraftCartCartEntity> __insertionAdapterOfDraftCartCartEntity;

  public DraftCartCartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraftCartCartEntity = new EntityInsertionAdapter<DraftCartCartEntity>(__db) {
      @Override
      public String createQuery() {
        // A save whose key matches an existing row replaces that row, so saving twice with id 1
        // leaves one row holding the second draft_cart_id.
        return "INSERT OR REPLACE INTO `sales_globo_draft` (`id`,`draft_cart_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftCartCartEntity value) {
        stmt.bindLong(1, value.getId());
        // A null draft cart id is stored as SQL NULL and comes back as null from getDraftCartCart.
        if (value.getDraftCartID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDraftCartID());
        }
      }
    };
  }

  @Override
  public Object saveDraftCartCart(final DraftCartCartEntity draftCartCartEntity,
      Continuation<? super Unit> $completion) {
    // The true flag sends the work to Room's transaction executor, keeping the write off the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order is begin, mark successful, end; when insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDraftCartCartEntity.insert(draftCartCartEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDraftCartCart(final long id,
      Continuation<? super DraftCartCartEntity> $completion) {
    // acquire hands out a pooled statement sized for one argument; it goes back to the pool in the
    // finally below once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sales_globo_draft WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets cancellation of the awaiting coroutine cancel the query; the false flag below means the
    // read runs without a transaction.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DraftCartCartEntity>() {
      @Override
      public DraftCartCartEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDraftCartID = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_cart_id");
          final DraftCartCartEntity _result;
          // Only the first matching row is mapped, and no match yields null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDraftCartID;
            if (_cursor.isNull(_cursorIndexOfDraftCartID)) {
              _tmpDraftCartID = null;
            } else {
              _tmpDraftCartID = _cursor.getString(_cursorIndexOfDraftCartID);
            }
            _result = new DraftCartCartEntity(_tmpId,_tmpDraftCartID);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because the entity's two columns are a long and a string, which need no converters.
    return Collections.emptyList();
  }
}
