package com.selvoro.globovendassdk.core.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.h0_2;
import androidx.room.h_2;
import androidx.room.l_2;

import com.selvoro.globovendassdk.core.data.cache.entity.DraftCartCartEntity;

import f2.a_2;
import f2.b_2;

import g2.f_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the sales_globo_draft table, which holds one nullable draft cart id string per
 * numeric id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftCartCartDao_Impl implements DraftCartCartDao {
  private final RoomDatabase __db;

  private final l_2<DraftCartCartEntity> __insertionAdapterOfDraftCartCartEntity;

  public DraftCartCartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraftCartCartEntity = new l_2<DraftCartCartEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that collides on a unique or primary-key column is replaced instead of failing.
        // Bind positions 1 and 2 follow this column list.
        return "INSERT OR REPLACE INTO `sales_globo_draft` (`id`,`draft_cart_id`) VALUES (?,?)";
      }

      @Override
      public void bind(f_2 stmt, DraftCartCartEntity value) {
        stmt.e0(1, value.getId());
        // A null draft cart id takes a separate branch. The primitive id above needs no such
        // check.
        if (value.getDraftCartID() == null) {
          stmt.y0(2);
        } else {
          stmt.o(2, value.getDraftCartID());
        }
      }
    };
  }

  @Override
  public Object saveDraftCartCart(final DraftCartCartEntity draftCartCartEntity,
      Continuation<? super Unit> $completion) {
    return h_2.c(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A throwing insert skips setTransactionSuccessful, so endTransaction rolls the write
        // back.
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
    final h0_2 _statement = h0_2.g(1, "SELECT * FROM sales_globo_draft WHERE id = ?");
    // SQL placeholders are numbered from 1.
    int _argIndex = 1;
    _statement.e0(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h_2.b(__db, _cancellationSignal, new Callable<DraftCartCartEntity>() {
      @Override
      public DraftCartCartEntity call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement, false);
        try {
          final int _cursorIndexOfId = a_2.b(_cursor, "id");
          // This name must match the column name in the INSERT above.
          final int _cursorIndexOfDraftCartID = a_2.b(_cursor, "draft_cart_id");
          final DraftCartCartEntity _result;
          // An id with no stored row yields null instead of an exception.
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
