/*
 * Saves and loads a purchase list held as one nullable text column, purchase_list, keyed by a long
 * id in the sales_globo_purchase table through the supplied RoomDatabase. savePurchase runs the
 * insertion adapter built in the constructor inside a transaction. getPurchase runs a
 * parameterised SELECT, turns the first row into a PurchaseEntity and returns null if no row
 * matches. The list is stored and returned as one string, so any structure inside it is left to
 * the callers to parse.
 */
package com.selvoro.globovendassdk.data.cache.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.data.cache.entity.PurchaseEntity;

import java.util.Collections;
import java.util.List;

public final class PurchaseDao_Impl implements PurchaseDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PurchaseEntity> __insertionAdapterOfPurchaseEntity;

    public PurchaseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPurchaseEntity = new EntityInsertionAdapter<PurchaseEntity>(__db) {
            @Override
            public String createQuery() {
                // Replace-on-conflict means a row that clashes on a unique column is overwritten,
                // so the newest list for that row wins instead of the insert failing.
                return "INSERT OR REPLACE INTO `sales_globo_purchase` (`id`,`purchase_list`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PurchaseEntity value) {
                stmt.bindLong(1, value.getId());
                // A null list becomes SQL NULL, and getPurchase turns that back into null, keeping
                // null distinct from any stored string.
                if (value.getPurchaseList() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPurchaseList());
                }
            }
        };
    }

    @Override
    public PurchaseEntity getPurchase(long id) {
        final String _sql = "SELECT * FROM sales_globo_purchase WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Both column indexes are resolved before reading any row, so a schema without
            // purchase_list throws here, and the cursor is still closed in finally.
            final int _cursorIndexOfPurchaseList = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_list");
            final PurchaseEntity _result;
            if (_cursor.moveToFirst()) {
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
            // Closing the cursor and releasing the pooled statement run on every path, including
            // when no row matched and null is returned.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void savePurchase(PurchaseEntity purchaseEntity) {
        __db.assertNotSuspendingTransaction();
        // If insert throws, the transaction ends without being marked successful and is rolled
        // back, so a failed save leaves the previous row in place.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPurchaseEntity.insert(purchaseEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
