package com.selvoro.globovendassdk.core.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.h0_2;
import androidx.room.h_2;
import androidx.room.l_2;

import com.selvoro.globovendassdk.core.data.cache.entity.PurchaseEntity;

import f2.a_2;
import f2.b_2;

import g2.f_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the sales_globo_purchase table, which stores the purchase list as a single nullable
 * string per numeric id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDao_Impl implements PurchaseDao {
  private final RoomDatabase __db;

  private final l_2<PurchaseEntity> __insertionAdapterOfPurchaseEntity;

  public PurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseEntity = new l_2<PurchaseEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that collides on a unique or primary-key column is replaced instead of failing.
        // Positions 1 and 2 follow this column list.
        return "INSERT OR REPLACE INTO `sales_globo_purchase` (`id`,`purchase_list`) VALUES (?,?)";
      }

      @Override
      public void bind(f_2 stmt, PurchaseEntity value) {
        stmt.e0(1, value.getId());
        // A null list takes a separate branch. The primitive id needs no check.
        if (value.getPurchaseList() == null) {
          stmt.y0(2);
        } else {
          stmt.o(2, value.getPurchaseList());
        }
      }
    };
  }

  @Override
  public Object savePurchase(final PurchaseEntity purchaseEntity,
      Continuation<? super Unit> $completion) {
    return h_2.c(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchaseEntity.insert(purchaseEntity);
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
    final h0_2 _statement = h0_2.g(1, "SELECT * FROM sales_globo_purchase WHERE id = ?");
    // SQL placeholders are numbered from 1.
    int _argIndex = 1;
    _statement.e0(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h_2.b(__db, _cancellationSignal, new Callable<PurchaseEntity>() {
      @Override
      public PurchaseEntity call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement, false);
        try {
          final int _cursorIndexOfId = a_2.b(_cursor, "id");
          // This name must match the column in the INSERT above.
          final int _cursorIndexOfPurchaseList = a_2.b(_cursor, "purchase_list");
          final PurchaseEntity _result;
          // If no row exists for the id, the result is null.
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
          // The cursor is closed and the statement released on every path, including exceptions.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The list is empty because only long and String columns are mapped.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
