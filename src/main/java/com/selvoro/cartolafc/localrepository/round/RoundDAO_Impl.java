/*
 * Persists rounds (an id plus start and end date strings) in the `rounds` table and exposes them
 * as `LiveData`. `save` and `saveAll` go through one shared insert-or-replace adapter inside a
 * transaction, overwriting rows with matching ids. `getAll` and `getById` each return a `LiveData`
 * that registers a table observer on first compute and re-runs its query whenever `rounds`
 * changes.
 */
package com.selvoro.cartolafc.localrepository.round;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class RoundDAO_Impl implements RoundDAO {
  private final RoomDatabase __db;
  /**
   * Created once in the constructor and shared by `save` and `saveAll`.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRoundDTO;
  public RoundDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoundDTO = new EntityInsertionAdapter<RoundDTO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a round with an existing id replaces the stored row rather than failing
        // on the key.
        return "INSERT OR REPLACE INTO `rounds`(`id`,`startDate`,`endDate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoundDTO value) {
        stmt.bindLong(1, value.getId());
        // Null dates are written as SQL NULL and read back as null strings.
        if (value.getStartDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndDate());
        }
      }
    };
  }

  @Override
  public void save(RoundDTO roundDTO) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoundDTO.insert(roundDTO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(List<RoundDTO> rounds) {
    // The whole list is inserted in one transaction. If any element fails, none are committed, and
    // an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoundDTO.insert(rounds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RoundDTO>> getAll() {
    final String _sql = "Select * from rounds";
    // Zero argument slots because the query selects every row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<RoundDTO>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<RoundDTO> compute() {
        // The observer is registered on the first compute only, so each later write to `rounds`
        // triggers `invalidate` and a full re-read.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("rounds") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
          // Sized to the row count up front; an empty table yields an empty list, never null.
          final List<RoundDTO> _result = new ArrayList<RoundDTO>(_cursor.getCount());
          // The cursor starts before the first row, so `moveToNext` visits each row exactly once
          // and stops after the last.
          while(_cursor.moveToNext()) {
            final RoundDTO _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            _item = new RoundDTO(_tmpId,_tmpStartDate,_tmpEndDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<RoundDTO> getById(int id) {
    final String _sql = "Select * from rounds where id == ?";
    // One slot for the id, bound once and reused on every recompute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<RoundDTO>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected RoundDTO compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("rounds") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
          final RoundDTO _result;
          // Only the first matching row is used; no match posts null to the `LiveData`.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            _result = new RoundDTO(_tmpId,_tmpStartDate,_tmpEndDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to its pool when this `ComputableLiveData` is garbage
        // collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
