/*
 * Persists a single long date in the interstitialexpiration table through Room and reads it back:
 * save upserts a row keyed by its key column, and getSavedDate returns the date of the first row
 * found, or 0 when the table is empty.
 */
package com.selvoro.cartolafc.room.advertisement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class InterstitialExpirationDAO_Impl implements InterstitialExpirationDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInterstitialExpirationDateDTO;

  public InterstitialExpirationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInterstitialExpirationDateDTO = new EntityInsertionAdapter<InterstitialExpirationDateDTO>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes saving an existing key overwrite its date instead of failing on
        // the conflict.
        return "INSERT OR REPLACE INTO `interstitialexpiration`(`key`,`date`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InterstitialExpirationDateDTO value) {
        stmt.bindLong(1, value.getKey());
        stmt.bindLong(2, value.getDate());
      }
    };
  }

  @Override
  public void save(InterstitialExpirationDateDTO date) {
    // The insert commits only if setTransactionSuccessful is reached; an exception skips it and
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInterstitialExpirationDateDTO.insert(date);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long getSavedDate() {
    // With LIMIT 1 and no ORDER BY, the result is only well defined while the table holds at most
    // one row.
    final String _sql = "SELECT date FROM interstitialexpiration LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // An empty table yields 0, so callers cannot tell "never saved" from a stored 0.
        _result = 0;
      }
      return _result;
    } finally {
      // Releasing returns the query to Room's shared pool; doing it in finally frees cursor and
      // statement even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
