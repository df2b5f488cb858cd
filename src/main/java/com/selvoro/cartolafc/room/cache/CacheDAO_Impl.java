/*
 * Keeps string payloads, each with a createdAt long, keyed by a string id in the cache table
 * through Room. save upserts one row inside a transaction, get reads the row matching an id or
 * returns null, and wipe empties the whole table with a delete statement compiled once and reused
 * by this instance.
 */
package com.selvoro.cartolafc.room.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class CacheDAO_Impl implements CacheDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCacheDTO;

  /**
   * A SharedSQLiteStatement hands out one compiled statement for reuse, so every acquire must be
   * paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfWipe;

  public CacheDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheDTO = new EntityInsertionAdapter<CacheDTO>(__db) {
      @Override
      public String createQuery() {
        // Replacing on conflict turns save into an upsert: saving an id that already exists
        // overwrites its data and createdAt.
        return "INSERT OR REPLACE INTO `cache`(`id`,`data`,`createdAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheDTO value) {
        // A null id or data is stored as SQL NULL rather than throwing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
        stmt.bindLong(3, value.getCreatedAt());
      }
    };
    this.__preparedStmtOfWipe = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from cache";
        return _query;
      }
    };
  }

  @Override
  public void save(CacheDTO data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheDTO.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void wipe() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfWipe.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfWipe.release(_stmt);
    }
  }

  @Override
  public CacheDTO get(String id) {
    final String _sql = "Select * FROM cache where id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and "id == NULL" is never true in SQL, so get(null) returns null even
    // if a row with a null id exists.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The query selects *, so any of these lookups throws if the table lacks that column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final CacheDTO _result;
      // Only the first matching row is read; with no match the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new CacheDTO(_tmpId,_tmpData,_tmpCreatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
