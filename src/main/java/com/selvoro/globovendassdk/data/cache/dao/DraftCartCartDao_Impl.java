/*
 * Keeps draft cart identifiers in the sales_globo_draft table, one nullable text draft_cart_id per
 * long id, through the given RoomDatabase. saveDraftCartCart runs the constructor-built insertion
 * adapter inside a transaction. getDraftCartCart binds the id into a one-argument SELECT, reads
 * the first matching row, and returns null when nothing matches. The second column is
 * draft_cart_id, not data, so the getter used in bind, placeholder 2 and the cursor lookup must
 * all refer to that same column.
 */
package com.selvoro.globovendassdk.data.cache.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.selvoro.globovendassdk.data.cache.entity.DraftCartCartEntity;

import java.util.Collections;
import java.util.List;

public final class DraftCartCartDao_Impl implements DraftCartCartDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DraftCartCartEntity> __insertionAdapterOfDraftCartCartEntity;

    public DraftCartCartDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDraftCartCartEntity = new EntityInsertionAdapter<DraftCartCartEntity>(__db) {
            @Override
            public String createQuery() {
                // A row that conflicts with an existing one on a unique column is deleted and
                // replaced by this insert rather than raising a constraint error.
                return "INSERT OR REPLACE INTO `sales_globo_draft` (`id`,`draft_cart_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    DraftCartCartEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getDraftCartID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDraftCartID());
                }
            }
        };
    }

    @Override
    public DraftCartCartEntity getDraftCartCart(long id) {
        final String _sql = "SELECT * FROM sales_globo_draft WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // getColumnIndexOrThrow throws if the result lacks the column, so renaming
            // draft_cart_id in the table without updating this string fails at read time. The
            // finally below still closes the cursor and releases the statement.
            final int _cursorIndexOfDraftCartID = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_cart_id");
            final DraftCartCartEntity _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpDraftCartID;
                if (_cursor.isNull(_cursorIndexOfDraftCartID)) {
                    _tmpDraftCartID = null;
                } else {
                    _tmpDraftCartID = _cursor.getString(_cursorIndexOfDraftCartID);
                }
                // Example: after saving id 1 with draft_cart_id "x", getDraftCartCart(1) builds an
                // entity with 1 and "x". getDraftCartCart(2) skips this branch and returns null.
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

    @Override
    public void saveDraftCartCart(DraftCartCartEntity draftCartCartEntity) {
        __db.assertNotSuspendingTransaction();
        // The insert commits only when it finishes without throwing. Otherwise endTransaction
        // discards it, and no partial row is left behind.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDraftCartCartEntity.insert(draftCartCartEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
