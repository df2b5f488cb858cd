/*
 * Persists one MatchesDTO per round in the matches table, keyed by round for both deletion and
 * lookup. The clubs and matches lists are turned into strings by a single Converters instance on
 * write and parsed back by it on read, so the two directions must stay compatible. Writes run
 * inside transactions; getByRound is a plain blocking query that returns the row for a round or
 * null.
 */
package com.selvoro.cartolafc.room.matches;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvoro.cartolafc.room.converters.Converters;

import java.util.List;

@SuppressWarnings("unchecked")
public final class MatchesDAO_Impl implements MatchesDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMatchesDTO;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMatchesDTO;

  /**
   * Shared by the insert binder and getByRound, so the same conversion rules apply to writing and
   * reading.
   */
  private final Converters __converters = new Converters();

  public MatchesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchesDTO = new EntityInsertionAdapter<MatchesDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `matches`(`round`,`clubs`,`matches`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchesDTO value) {
        stmt.bindLong(1, value.getRound());
        final String _tmp;
        // A null string from the converter is stored as SQL NULL.
        _tmp = __converters.stringFromClubsList(value.getClubs());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.stringFromMatchesList(value.getMatches());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        stmt.bindLong(4, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfMatchesDTO = new EntityDeletionOrUpdateAdapter<MatchesDTO>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `matches` WHERE `round` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchesDTO value) {
        stmt.bindLong(1, value.getRound());
      }
    };
  }

  @Override
  public void save(final MatchesDTO data) {
    __db.beginTransaction();
    try {
      // The insert commits only if it returns normally; otherwise endTransaction rolls it back.
      __insertionAdapterOfMatchesDTO.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MatchesDTO data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMatchesDTO.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MatchesDTO getByRound(final int roundId) {
    // SQLite treats == as =, so this selects rows whose round equals the argument.
    final String _sql = "Select * from matches where round == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roundId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
      final int _cursorIndexOfClubs = _cursor.getColumnIndexOrThrow("clubs");
      final int _cursorIndexOfMatches = _cursor.getColumnIndexOrThrow("matches");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final MatchesDTO _result;
      // Only the first row is read; if no row matches, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpRound;
        _tmpRound = _cursor.getInt(_cursorIndexOfRound);
        final List<ClubDTO> _tmpClubs;
        final String _tmp;
        // The text columns are handed to the converters without a null check here, so the
        // converters decide what an absent list becomes.
        _tmp = _cursor.getString(_cursorIndexOfClubs);
        _tmpClubs = __converters.clubsFromString(_tmp);
        final List<MatchDTO> _tmpMatches;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMatches);
        _tmpMatches = __converters.matchesFromString(_tmp_1);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new MatchesDTO(_tmpRound,_tmpClubs,_tmpMatches,_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released in finally, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
