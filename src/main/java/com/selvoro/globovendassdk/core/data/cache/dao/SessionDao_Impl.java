package com.selvoro.globovendassdk.core.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.h0_2;
import androidx.room.h_2;
import androidx.room.l_2;

import com.selvoro.globovendassdk.core.data.cache.entity.SessionEntity;

import f2.a_2;
import f2.b_2;

import g2.f_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the sales_globo_session table. saveSession writes one whole row, and getSession
 * reads back at most one row by id.
 */
public final class SessionDao_Impl implements SessionDao {
  private final RoomDatabase __db;

  private final l_2<SessionEntity> __insertionAdapterOfSessionEntity;

  public SessionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionEntity = new l_2<SessionEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a unique key is removed and the new one
        // written, so saving the same session again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `sales_globo_session` (`id`,`origin_id`,`country_geo_location`,`sales_platform_active`,`source_identity`,`draft_cart_id`,`new_sku`,`sales_flow_tracking_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes start at 1 and follow the column list in the query: 1 is id and 8 is
      // sales_flow_tracking_id. A new column needs a matching entry in both places.
      @Override
      public void bind(final f_2 statement, final SessionEntity entity) {
        statement.e0(1, entity.getId());
        // Every text field may be null. Null takes the y0 branch and only non-null values reach o,
        // so each field needs its own check.
        if (entity.getOriginId() == null) {
          statement.y0(2);
        } else {
          statement.o(2, entity.getOriginId());
        }
        if (entity.getCountryGeoLocation() == null) {
          statement.y0(3);
        } else {
          statement.o(3, entity.getCountryGeoLocation());
        }
        if (entity.getSalesPlatformActive() == null) {
          statement.y0(4);
        } else {
          statement.o(4, entity.getSalesPlatformActive());
        }
        if (entity.getSourceIdentity() == null) {
          statement.y0(5);
        } else {
          statement.o(5, entity.getSourceIdentity());
        }
        if (entity.getDraftCartID() == null) {
          statement.y0(6);
        } else {
          statement.o(6, entity.getDraftCartID());
        }
        if (entity.getNewSku() == null) {
          statement.y0(7);
        } else {
          statement.o(7, entity.getNewSku());
        }
        if (entity.getSalesFlowTrackingId() == null) {
          statement.y0(8);
        } else {
          statement.o(8, entity.getSalesFlowTrackingId());
        }
      }
    };
  }

  /**
   * The insert runs inside a transaction. If it throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back, so no half-written row is left.
   */
  @Override
  public Object saveSession(final SessionEntity sessionEntity,
      final Continuation<? super Unit> $completion) {
    return h_2.c(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSessionEntity.insert(sessionEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns the session with the given id, or null when no row matches.
   */
  @Override
  public Object getSession(final long id, final Continuation<? super SessionEntity> $completion) {
    final String _sql = "SELECT * FROM sales_globo_session WHERE id = ?";
    final h0_2 _statement = h0_2.g(1, _sql);
    int _argIndex = 1;
    _statement.e0(_argIndex, id);
    // A new signal is made on each call, so cancelling one lookup does not touch another.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h_2.b(__db, _cancellationSignal, new Callable<SessionEntity>() {
      @Override
      public SessionEntity call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement, false);
        try {
          // Columns are found by name in the SELECT * result, so the column order of the table
          // does not matter here.
          final int _cursorIndexOfId = a_2.b(_cursor, "id");
          final int _cursorIndexOfOriginId = a_2.b(_cursor, "origin_id");
          final int _cursorIndexOfCountryGeoLocation = a_2.b(_cursor, "country_geo_location");
          final int _cursorIndexOfSalesPlatformActive = a_2.b(_cursor, "sales_platform_active");
          final int _cursorIndexOfSourceIdentity = a_2.b(_cursor, "source_identity");
          final int _cursorIndexOfDraftCartID = a_2.b(_cursor, "draft_cart_id");
          final int _cursorIndexOfNewSku = a_2.b(_cursor, "new_sku");
          final int _cursorIndexOfSalesFlowTrackingId = a_2.b(_cursor, "sales_flow_tracking_id");
          final SessionEntity _result;
          // Only the first row is read. An empty result gives null, not an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read with no null check, unlike the text columns, which turn SQL NULL into
            // null.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOriginId;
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
            _result = new SessionEntity(_tmpId,_tmpOriginId,_tmpCountryGeoLocation,_tmpSalesPlatformActive,_tmpSourceIdentity,_tmpDraftCartID,_tmpNewSku,_tmpSalesFlowTrackingId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed because every column maps straight to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
