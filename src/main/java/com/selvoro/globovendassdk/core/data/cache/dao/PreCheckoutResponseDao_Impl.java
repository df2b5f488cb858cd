/*
 * Caches a pre-checkout result as one row of five nullable strings and two flags, keyed by a long
 * id, in a Room table. The constructor prepares a reusable insertion adapter on the shared
 * database; save writes an entity through it inside a transaction, and get reads the row for an id
 * back into a PreCheckoutResponseEntity or null. Flags are stored as integers, 1 or 0, and read
 * back by comparing with zero, so the write and read paths must stay in step column by column.
 * Both methods are suspend functions returning their value or the coroutine suspension marker.
 */
package com.selvoro.globovendassdk.core.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.core.data.cache.entity.PreCheckoutResponseEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreCheckoutResponseDao_Impl implements PreCheckoutResponseDao {
  private final RoomDatabase __db;

  // Created once in the constructor; save reuses it for every entity it writes.
  private final EntityInsertionAdapter<PreCheckoutResponseEntity> __insertionAdapterOfPreCheckoutResponseEntity;

  public PreCheckoutResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreCheckoutResponseEntity = new EntityInsertionAdapter<PreCheckoutResponseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a save with an existing key overwrite that row, so the table keeps at
        // most one response per key.
        return "INSERT OR REPLACE INTO `sales_globo_pre_checkout_response` (`id`,`currentProduct`,`newProduct`,`operationType`,`prorationMode`,`draftCartId`,`isOptInGlobo`,`validadoSerasa`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreCheckoutResponseEntity value) {
        // Placeholders follow the column list in order: 1 id, 2 to 6 the five product, operation,
        // proration and draft cart strings, 7 and 8 the two flags.
        stmt.bindLong(1, value.getId());
        // Each of the five strings goes through bindNull when absent, since bindString on Android
        // does not accept null.
        if (value.getCurrentProduct() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrentProduct());
        }
        if (value.getNewProduct() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNewProduct());
        }
        if (value.getOperationType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOperationType());
        }
        if (value.getProrationMode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProrationMode());
        }
        if (value.getDraftCartId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDraftCartId());
        }
        // SQLite has no boolean type, so each flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        final int _tmp;
        _tmp = value.isOptInGlobo() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getValidadoSerasa() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
  }

  @Override
  public Object save(final PreCheckoutResponseEntity preCheckoutResponseEntity,
      Continuation<? super Unit> $completion) {
    // true routes the work to Room's transaction executor, away from the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPreCheckoutResponseEntity.insert(preCheckoutResponseEntity);
          // Commits only when insert returns normally; if it throws, endTransaction in the finally
          // block rolls back and the exception reaches the caller's coroutine.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final long id, Continuation<? super PreCheckoutResponseEntity> $completion) {
    // A pooled statement with one argument slot; the finally below releases it after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sales_globo_pre_checkout_response WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets cancelling the awaiting coroutine cancel the query while it runs.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PreCheckoutResponseEntity>() {
      @Override
      public PreCheckoutResponseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All eight column indexes are resolved up front; any missing name throws
          // IllegalArgumentException before a row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProduct");
          final int _cursorIndexOfNewProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "newProduct");
          final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
          final int _cursorIndexOfProrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prorationMode");
          final int _cursorIndexOfDraftCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftCartId");
          final int _cursorIndexOfIsOptInGlobo = CursorUtil.getColumnIndexOrThrow(_cursor, "isOptInGlobo");
          final int _cursorIndexOfValidadoSerasa = CursorUtil.getColumnIndexOrThrow(_cursor, "validadoSerasa");
          final PreCheckoutResponseEntity _result;
          // Only the first row is mapped, and with no match for the id the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            // getLong returns 0 for an SQL NULL, so the id needs no null branch.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCurrentProduct;
            if (_cursor.isNull(_cursorIndexOfCurrentProduct)) {
              _tmpCurrentProduct = null;
            } else {
              _tmpCurrentProduct = _cursor.getString(_cursorIndexOfCurrentProduct);
            }
            final String _tmpNewProduct;
            if (_cursor.isNull(_cursorIndexOfNewProduct)) {
              _tmpNewProduct = null;
            } else {
              _tmpNewProduct = _cursor.getString(_cursorIndexOfNewProduct);
            }
            final String _tmpOperationType;
            if (_cursor.isNull(_cursorIndexOfOperationType)) {
              _tmpOperationType = null;
            } else {
              _tmpOperationType = _cursor.getString(_cursorIndexOfOperationType);
            }
            final String _tmpProrationMode;
            if (_cursor.isNull(_cursorIndexOfProrationMode)) {
              _tmpProrationMode = null;
            } else {
              _tmpProrationMode = _cursor.getString(_cursorIndexOfProrationMode);
            }
            final String _tmpDraftCartId;
            if (_cursor.isNull(_cursorIndexOfDraftCartId)) {
              _tmpDraftCartId = null;
            } else {
              _tmpDraftCartId = _cursor.getString(_cursorIndexOfDraftCartId);
            }
            final boolean _tmpIsOptInGlobo;
            // Any nonzero integer reads back as true: a stored 1 gives true, 0 gives false, and a
            // stored 2 would also give true.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOptInGlobo);
            _tmpIsOptInGlobo = _tmp != 0;
            final boolean _tmpValidadoSerasa;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfValidadoSerasa);
            _tmpValidadoSerasa = _tmp_1 != 0;
            // Argument order matches the column order bound in bind, so a reordered constructor
            // would silently swap fields.
            _result = new PreCheckoutResponseEntity(_tmpId,_tmpCurrentProduct,_tmpNewProduct,_tmpOperationType,_tmpProrationMode,_tmpDraftCartId,_tmpIsOptInGlobo,_tmpValidadoSerasa);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released last so the pooled statement is not reused while the cursor still depends on
          // it.
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because strings and longs map directly and the two flags are converted inline as
    // integers.
    return Collections.emptyList();
  }
}
