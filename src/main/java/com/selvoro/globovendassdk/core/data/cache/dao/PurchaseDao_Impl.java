/*
 * Stores and reads a purchase list held as one string column, keyed by a long id, in a single Room
 * table. A reusable insertion adapter built in the constructor on the shared database is run by
 * savePurchase inside a write transaction; getPurchase binds the id into a pooled query and maps
 * the first row into a PurchaseEntity or null. Both are suspend functions returning their value or
 * the coroutine suspension marker.
 */
package com.selvoro.globovendassdk.core.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.core.data.cache.entity.PurchaseEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDao_Impl implements PurchaseDao {
  private final RoomDatabase __db;

  // Built once and reused, so each savePurchase call skips rebuilding the INSERT.
  private final EntityInsertionAdapter<PurchaseEntity> __insertionAdapterOfPurchaseEntity;

  public PurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseEntity = new EntityInsertionAdapter<PurchaseEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE a repeated key overwrites the stored list, so the row for a key always
        // holds the most recent save.
        return "INSERT OR REPLACE INTO `sales_globo_purchase` (`id`,`purchase_list`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseEntity value) {
        stmt.bindLong(1, value.getId());
        // A null list is stored as SQL NULL, because bindString on Android does not accept null.
        if (value.getPurchaseList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPurchaseList());
        }
      }
    };
  }

  @Override
  public Object savePurchase(final PurchaseEntity purchaseEntity,
      Continuation<? super Unit> $completion) {
    // true sends the callable to Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchaseEntity.insert(purchaseEntity);
          // Reached only when insert succeeds; otherwise endTransaction in the finally block rolls
          // back and the exception propagates.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getPurchase(final long id, Continuation<? super PurchaseEntity> $completion) {
    // acquire borrows a pooled one-argument statement, which the finally block gives back after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sales_globo_purchase WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets a cancelled caller coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PurchaseEntity>() {
      @Override
      public PurchaseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Throws IllegalArgumentException if the purchase_list column is absent.
          final int _cursorIndexOfPurchaseList = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_list");
          final PurchaseEntity _result;
          // No matching row gives null, and only the first row is ever read.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPurchaseList;
            if (_cursor.isNull(_cursorIndexOfPurchaseList)) {
              _tmpPurchaseList = null;
            } else {
              _tmpPurchaseList = _cursor.getString(_cursorIndexOfPurchaseList);
            }
            _result = new PurchaseEntity(_tmpId,_tmpPurchaseList);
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
    // No converters are needed since the entity holds only a long and a string.
    return Collections.emptyList();
  }
}
