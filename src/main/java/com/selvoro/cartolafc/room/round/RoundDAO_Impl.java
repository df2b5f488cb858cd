/*
 * Saves rounds to the rounds table and reads them back, either once with getAll or continuously
 * with getAllLV. save and saveAll write through the same insert binder inside a transaction. The
 * LiveData from getAllLV re-runs its query whenever the invalidation tracker reports that rounds
 * changed, so a save shows up for active observers. Both read methods map rows to RoundDTO in the
 * same way, so a change to the columns has to be made in both loops and in the binder.
 */
package com.selvoro.cartolafc.room.round;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class RoundDAO_Impl implements RoundDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRoundDTO;

  public RoundDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoundDTO = new EntityInsertionAdapter<RoundDTO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns an insert that breaks a unique constraint into a replacement of the
        // clashing row instead of an error.
        return "INSERT OR REPLACE INTO `rounds`(`id`,`startDate`,`endDate`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoundDTO value) {
        stmt.bindLong(1, value.getId());
        // startDate and endDate are nullable text; id and timestamp are always bound as integers.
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
        stmt.bindLong(4, value.getTimestamp());
      }
    };
  }

  @Override
  public void save(final RoundDTO round) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoundDTO.insert(round);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<RoundDTO> all) {
    // One transaction covers the whole list: either every round is written or, if an insert
    // throws, none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoundDTO.insert(all);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RoundDTO>> getAllLV() {
    final String _sql = "Select * from rounds";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the query executor; the query is kept while the LiveData lives and released
    // in finalize rather than after each run.
    return new ComputableLiveData<List<RoundDTO>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<RoundDTO> compute() {
        // Registered once, on the first compute; the weak reference keeps the tracker from holding
        // this LiveData alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("rounds") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Forces a new compute, so observers receive the current rows after any write to
              // rounds.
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
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          // The list is sized from the cursor count and stays empty when the table has no rows.
          final List<RoundDTO> _result = new ArrayList<RoundDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoundDTO _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpStartDate;
            // A NULL column becomes a null field, mirroring how the binder writes absent dates.
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new RoundDTO(_tmpId,_tmpStartDate,_tmpEndDate,_tmpTimestamp);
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
  public List<RoundDTO> getAll() {
    final String _sql = "Select * from rounds";
    // Unlike getAllLV, this runs on the calling thread and releases the query as soon as the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final List<RoundDTO> _result = new ArrayList<RoundDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoundDTO _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new RoundDTO(_tmpId,_tmpStartDate,_tmpEndDate,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
