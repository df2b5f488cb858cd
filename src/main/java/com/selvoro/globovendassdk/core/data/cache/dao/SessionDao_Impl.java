/*
 * Stores and reads session rows in the sales_globo_session table through the RoomDatabase given to
 * the constructor. saveSession runs an INSERT OR REPLACE inside a transaction, so saving an entity
 * whose id already exists overwrites that row instead of adding another. getSession selects by id
 * and rebuilds a SessionEntity from the first row, or returns null when no row matches. Both
 * methods take a Continuation and return Object, the Java form of a Kotlin suspend function, and
 * hand their database work to CoroutinesRoom.execute as a Callable.
 */
package com.selvoro.globovendassdk.core.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.core.data.cache.entity.SessionEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionDao_Impl implements SessionDao {
  /**
   * Database that the insert adapter and both query callables run against; it also supplies the
   * transaction used by saveSession.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every save; it holds the insert SQL and the rule
   * for binding an entity's eight fields to its placeholders.
   */
  private final EntityInsertionAdapter<SessionEntity> __insertionAdapterOfSessionEntity;

  public SessionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind: id is 1, origin_id is
        // 2, and so on up to sales_flow_tracking_id at 8. OR REPLACE makes a save with an existing
        // id replace the stored row.
        return "INSERT OR REPLACE INTO `sales_globo_session` (`id`,`origin_id`,`country_geo_location`,`sales_platform_active`,`source_identity`,`draft_cart_id`,`new_sku`,`sales_flow_tracking_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SessionEntity entity) {
        // id goes into slot 1 as a long with no null branch, unlike the seven text columns that
        // follow.
        statement.bindLong(1, entity.getId());
        // Every text field may be null. Null takes the bindNull branch and only non-null values reach bindString,
        // so each field needs its own check.
        if (entity.getOriginId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOriginId());
        }
        if (entity.getCountryGeoLocation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCountryGeoLocation());
        }
        if (entity.getSalesPlatformActive() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSalesPlatformActive());
        }
        if (entity.getSourceIdentity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSourceIdentity());
        }
        if (entity.getDraftCartID() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDraftCartID());
        }
        if (entity.getNewSku() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNewSku());
        }
        if (entity.getSalesFlowTrackingId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSalesFlowTrackingId());
        }
      }
    };
  }

  @Override
  public Object saveSession(final SessionEntity sessionEntity,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the work as a write transaction; the Callable also opens one explicitly
    // around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If insert throws, setTransactionSuccessful is skipped, so the finally block rolls the
          // insert back and the table is left unchanged.
          __insertionAdapterOfSessionEntity.insert(sessionEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs on success and failure alike, committing only when
          // setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSession(final long id, final Continuation<? super SessionEntity> $completion) {
    final String _sql = "SELECT * FROM sales_globo_session WHERE id = ?";
    // acquire takes the argument count, 1 here, matching the single ? in the SQL; the pooled
    // statement goes back through release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is handed to execute so that cancelling the calling coroutine can cancel the
    // query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs this read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SessionEntity>() {
      @Override
      public SessionEntity call() throws Exception {
        // The cursor opened here must be closed in the finally block, which also covers failures
        // while reading.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read; a missing column
          // throws here instead of yielding misplaced data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
          final int _cursorIndexOfCountryGeoLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "country_geo_location");
          final int _cursorIndexOfSalesPlatformActive = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_platform_active");
          final int _cursorIndexOfSourceIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "source_identity");
          final int _cursorIndexOfDraftCartID = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_cart_id");
          final int _cursorIndexOfNewSku = CursorUtil.getColumnIndexOrThrow(_cursor, "new_sku");
          final int _cursorIndexOfSalesFlowTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_flow_tracking_id");
          final SessionEntity _result;
          // Only the first row is read and any further rows are ignored; an empty result gives
          // null, so getSession(7) with no row of id 7 returns null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOriginId;
            // Each text column is checked with isNull before getString, so a NULL written by the
            // bindNull branches comes back as null on the entity.
            if (_cursor.isNull(_cursorIndexOfOriginId)) {
              _tmpOriginId = null;
            } else {
              _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
            }
            final String _tmpCountryGeoLocation;
            if (_cursor.isNull(_cursorIndexOfCountryGeoLocation)) {
              _tmpCountryGeoLocation = null;
            } else {
              _tmpCountryGeoLocation = _cursor.getString(_cursorIndexOfCountryGeoLocation);
            }
            final String _tmpSalesPlatformActive;
            if (_cursor.isNull(_cursorIndexOfSalesPlatformActive)) {
              _tmpSalesPlatformActive = null;
            } else {
              _tmpSalesPlatformActive = _cursor.getString(_cursorIndexOfSalesPlatformActive);
            }
            final String _tmpSourceIdentity;
            if (_cursor.isNull(_cursorIndexOfSourceIdentity)) {
              _tmpSourceIdentity = null;
            } else {
              _tmpSourceIdentity = _cursor.getString(_cursorIndexOfSourceIdentity);
            }
            final String _tmpDraftCartID;
            if (_cursor.isNull(_cursorIndexOfDraftCartID)) {
              _tmpDraftCartID = null;
            } else {
              _tmpDraftCartID = _cursor.getString(_cursorIndexOfDraftCartID);
            }
            final String _tmpNewSku;
            if (_cursor.isNull(_cursorIndexOfNewSku)) {
              _tmpNewSku = null;
            } else {
              _tmpNewSku = _cursor.getString(_cursorIndexOfNewSku);
            }
            final String _tmpSalesFlowTrackingId;
            if (_cursor.isNull(_cursorIndexOfSalesFlowTrackingId)) {
              _tmpSalesFlowTrackingId = null;
            } else {
              _tmpSalesFlowTrackingId = _cursor.getString(_cursorIndexOfSalesFlowTrackingId);
            }
            // The constructor arguments follow the table's column order, id first and sales flow
            // tracking id last.
            _result = new SessionEntity(_tmpId,_tmpOriginId,_tmpCountryGeoLocation,_tmpSalesPlatformActive,_tmpSourceIdentity,_tmpDraftCartID,_tmpNewSku,_tmpSalesFlowTrackingId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor close and statement release happen whether the read succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Declares no type converters for this DAO; every column maps directly to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
