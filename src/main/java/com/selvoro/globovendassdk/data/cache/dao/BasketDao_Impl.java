/*
 * Caches one nullable text payload per long id in the sales_globo_pre_checkout_response table and
 * reads it back through the given RoomDatabase. save passes the entity to an insertion adapter
 * created once in the constructor and runs it inside a transaction. get issues its own SELECT by
 * id and rebuilds a BasketEntity from the first row, or returns null when no row matches. Inserts
 * use replace-on-conflict, so a clash on a unique column swaps the old row for the new one.
 */
package com.selvoro.globovendassdk.data.cache.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.data.cache.entity.BasketEntity;

import java.util.Collections;
import java.util.List;

public final class BasketDao_Impl implements BasketDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BasketEntity> __insertionAdapterOfBasketEntity;

    public BasketDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBasketEntity = new EntityInsertionAdapter<BasketEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sales_globo_pre_checkout_response` (`id`,`data`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BasketEntity value) {
                stmt.bindLong(1, value.getId());
                // Null data goes in as SQL NULL, and get maps NULL back to null, so a null payload
                // survives a save-and-get round trip.
                if (value.getData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getData());
                }
            }
        };
    }

    @Override
    public BasketEntity get(long id) {
        final String _sql = "SELECT * FROM sales_globo_pre_checkout_response WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final BasketEntity _result;
            // With several rows sharing the id, only the first row the cursor yields is used. With
            // none, the result is null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _result = new BasketEntity(_tmpId,_tmpData);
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
    public void save(BasketEntity basketEntity) {
        __db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the write back instead of committing it.
        __db.beginTransaction();
        try {
            __insertionAdapterOfBasketEntity.insert(basketEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * No type converters are needed because every column maps straight to a long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
