/*
 * Room data access for head-to-head records in the headtohead table: upsert one or many, delete by
 * id, and observe all rows or a single row as LiveData. Writes bind each DTO field to a column and
 * turn the two team id lists and the team status map into strings through Converters. Reads turn
 * those strings back with the same converter instance. Each write runs in its own transaction, so
 * a failed insert or delete leaves the table unchanged. The LiveData queries register an
 * invalidation observer on headtohead the first time they compute, so later changes to that table
 * make them query again.
 */
package com.selvoro.cartolafc.localrepository.competition;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.selvoro.cartolafc.localrepository.converters.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class HeadToHeadDAO_Impl implements HeadToHeadDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfHeadToHeadDTO;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHeadToHeadDTO;

  /**
   * One converter instance is shared by the insert adapter and both read paths, so writing and
   * reading use the same string form.
   */
  private final Converters __converters = new Converters();

  public HeadToHeadDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The VALUES placeholders follow the column list in order, and bind must fill indices 1 to 10
    // in that same order.
    this.__insertionAdapterOfHeadToHeadDTO = new EntityInsertionAdapter<HeadToHeadDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `headtohead`(`id`,`rule`,`title`,`ownerTeamId`,`description`,`partnersTeamIds`,`opponentLeaderId`,`opponentsTeamIds`,`createDate`,`teamStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadToHeadDTO value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRule());
        // A null String goes through bindNull, so the column stores SQL NULL.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getOwnerTeamId());
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        final String _tmp;
        // The list is turned into a string first; a null result from the converter is stored as
        // NULL rather than passed to bindString.
        _tmp = __converters.fromArrayList(value.getPartnersTeamIds());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // opponentLeaderId is a boxed Integer; a null one is stored as NULL, because unboxing it
        // for bindLong would throw a NullPointerException.
        if (value.getOpponentLeaderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOpponentLeaderId());
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromArrayList(value.getOpponentsTeamIds());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateDate());
        }
        final String _tmp_2;
        // The team status map is stored as one string built by fromIntStringMap, with the same
        // null handling as the lists.
        _tmp_2 = __converters.fromIntStringMap(value.getTeamStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
      }
    };
    // Deletion matches on id alone, so the other fields of the passed DTO do not matter, and an id
    // with no row deletes nothing.
    this.__deletionAdapterOfHeadToHeadDTO = new EntityDeletionOrUpdateAdapter<HeadToHeadDTO>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `headtohead` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadToHeadDTO value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void save(final HeadToHeadDTO headToHead) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeadToHeadDTO.insert(headToHead);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<HeadToHeadDTO> headToHeads) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeadToHeadDTO.insert(headToHeads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HeadToHeadDTO headToHead) {
    // handle runs the DELETE bound with this DTO's id; on failure, ending without
    // setTransactionSuccessful rolls it back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfHeadToHeadDTO.handle(headToHead);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<HeadToHeadDTO>> getAll() {
    final String _sql = "Select * from headtohead";
    // The statement is acquired once and reused by every recomputation, so it is released only in
    // finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<HeadToHeadDTO>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HeadToHeadDTO> compute() {
        // The observer is created on the first compute and registered weakly, so the tracker does
        // not by itself keep this LiveData alive; invalidate makes it compute again after any
        // change to headtohead.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("headtohead") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if the result lacks any expected column, before any row
          // is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRule = _cursor.getColumnIndexOrThrow("rule");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfOwnerTeamId = _cursor.getColumnIndexOrThrow("ownerTeamId");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfPartnersTeamIds = _cursor.getColumnIndexOrThrow("partnersTeamIds");
          final int _cursorIndexOfOpponentLeaderId = _cursor.getColumnIndexOrThrow("opponentLeaderId");
          final int _cursorIndexOfOpponentsTeamIds = _cursor.getColumnIndexOrThrow("opponentsTeamIds");
          final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
          final int _cursorIndexOfTeamStatus = _cursor.getColumnIndexOrThrow("teamStatus");
          // The list is presized to the row count; an empty table gives an empty list, never null.
          final List<HeadToHeadDTO> _result = new ArrayList<HeadToHeadDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HeadToHeadDTO _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRule;
            _tmpRule = _cursor.getInt(_cursorIndexOfRule);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpOwnerTeamId;
            _tmpOwnerTeamId = _cursor.getInt(_cursorIndexOfOwnerTeamId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final List<Integer> _tmpPartnersTeamIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPartnersTeamIds);
            // The stored string is handed to the same converter that wrote it, which turns it back
            // into a list of team ids.
            _tmpPartnersTeamIds = __converters.fromString(_tmp);
            final Integer _tmpOpponentLeaderId;
            // isNull is checked first because getInt returns a primitive int and cannot report
            // NULL; this keeps a missing leader as null.
            if (_cursor.isNull(_cursorIndexOfOpponentLeaderId)) {
              _tmpOpponentLeaderId = null;
            } else {
              _tmpOpponentLeaderId = _cursor.getInt(_cursorIndexOfOpponentLeaderId);
            }
            final List<Integer> _tmpOpponentsTeamIds;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOpponentsTeamIds);
            _tmpOpponentsTeamIds = __converters.fromString(_tmp_1);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            final Map<Integer, String> _tmpTeamStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTeamStatus);
            _tmpTeamStatus = __converters.mapFromString(_tmp_2);
            // Values reach the constructor in its parameter order; any change to HeadToHeadDTO's
            // constructor must be matched here and in getById.
            _item = new HeadToHeadDTO(_tmpId,_tmpRule,_tmpTitle,_tmpOwnerTeamId,_tmpDescription,_tmpPartnersTeamIds,_tmpOpponentLeaderId,_tmpOpponentsTeamIds,_tmpCreateDate,_tmpTeamStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement once this object is garbage collected, since compute may run
      // it many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<HeadToHeadDTO> getById(final int id) {
    final String _sql = "Select * from headtohead where id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once at creation, so this LiveData always follows the same row; to observe
    // another id, call getById again.
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<HeadToHeadDTO>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected HeadToHeadDTO compute() {
        // Same lazy weak registration as in getAll. It watches the whole headtohead table, so a
        // write to any row triggers a new query for this one.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("headtohead") {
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
          final int _cursorIndexOfRule = _cursor.getColumnIndexOrThrow("rule");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfOwnerTeamId = _cursor.getColumnIndexOrThrow("ownerTeamId");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfPartnersTeamIds = _cursor.getColumnIndexOrThrow("partnersTeamIds");
          final int _cursorIndexOfOpponentLeaderId = _cursor.getColumnIndexOrThrow("opponentLeaderId");
          final int _cursorIndexOfOpponentsTeamIds = _cursor.getColumnIndexOrThrow("opponentsTeamIds");
          final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
          final int _cursorIndexOfTeamStatus = _cursor.getColumnIndexOrThrow("teamStatus");
          final HeadToHeadDTO _result;
          // With no matching row the emitted value is null, and observers must handle that; once
          // such a row is saved, the invalidation observer makes it emit a DTO.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRule;
            _tmpRule = _cursor.getInt(_cursorIndexOfRule);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpOwnerTeamId;
            _tmpOwnerTeamId = _cursor.getInt(_cursorIndexOfOwnerTeamId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final List<Integer> _tmpPartnersTeamIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPartnersTeamIds);
            _tmpPartnersTeamIds = __converters.fromString(_tmp);
            final Integer _tmpOpponentLeaderId;
            if (_cursor.isNull(_cursorIndexOfOpponentLeaderId)) {
              _tmpOpponentLeaderId = null;
            } else {
              _tmpOpponentLeaderId = _cursor.getInt(_cursorIndexOfOpponentLeaderId);
            }
            final List<Integer> _tmpOpponentsTeamIds;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOpponentsTeamIds);
            _tmpOpponentsTeamIds = __converters.fromString(_tmp_1);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            final Map<Integer, String> _tmpTeamStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTeamStatus);
            _tmpTeamStatus = __converters.mapFromString(_tmp_2);
            _result = new HeadToHeadDTO(_tmpId,_tmpRule,_tmpTitle,_tmpOwnerTeamId,_tmpDescription,_tmpPartnersTeamIds,_tmpOpponentLeaderId,_tmpOpponentsTeamIds,_tmpCreateDate,_tmpTeamStatus);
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
        _statement.release();
      }
    }.getLiveData();
  }
}
