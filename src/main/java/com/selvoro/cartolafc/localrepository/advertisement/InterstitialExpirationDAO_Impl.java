/*
 * Stores and reads an interstitial expiration date in the interstitialexpiration table through
 * Room. save upserts a key/date pair inside a transaction. getSavedDate reads one date back and
 * returns 0 when the table is empty.
 */
package com.selvoro.cartolafc.localrepository.advertisement;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

@SuppressWarnings("unchecked")
public class InterstitialExpirationDAO_Impl implements InterstitialExpirationDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInterstitialExpirationDateDTO;

  public InterstitialExpirationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInterstitialExpirationDateDTO = new EntityInsertionAdapter<InterstitialExpirationDateDTO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a save whose key is already present overwrite that row instead of
        // failing on the conflict.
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
  public void save(final InterstitialExpirationDateDTO interstitialExpirationDateDTO) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInterstitialExpirationDateDTO.insert(interstitialExpirationDateDTO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long getSavedDate() {
    final String _sql = "SELECT date FROM interstitialexpiration LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // An empty table yields 0, so callers cannot tell it apart from a stored date of 0.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
