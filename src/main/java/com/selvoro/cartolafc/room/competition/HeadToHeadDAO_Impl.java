/*
 * Maps HeadToHeadDTO objects to rows of the headtohead table and back through Room. save, saveAll
 * and delete each run in their own transaction. List, map and nullable fields pass through one
 * shared Converters instance, which turns them into strings on write and parses them back on read.
 * The two reads return LiveData that query on Room's query executor and register a table observer
 * on their first compute, so any later write to headtohead makes them query again and emit fresh
 * results.
 */
package com.selvoro.cartolafc.room.competition;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvoro.cartolafc.room.converters.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class HeadToHeadDAO_Impl implements HeadToHeadDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfHeadToHeadDTO;

  /**
   * Deletion matches rows on the id column alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHeadToHeadDTO;

  /**
   * The same Converters instance encodes on insert and decodes on both reads, so its string format
   * must read back what it writes.
   */
  private final Converters __converters = new Converters();

  public HeadToHeadDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeadToHeadDTO = new EntityInsertionAdapter<HeadToHeadDTO>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 10 below; replacing on conflict means
        // saving an existing id overwrites the whole row, including every list and map column.
        return "INSERT OR REPLACE INTO `headtohead`(`id`,`rule`,`title`,`ownerTeamId`,`description`,`partnersTeamIds`,`opponentLeaderId`,`opponentsTeamIds`,`createDate`,`teamStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadToHeadDTO value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRule());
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
        // A null result from the converter is stored as NULL, and the read path hands that null
        // string back to fromString, so what a missing list becomes on read depends on Converters.
        _tmp = __converters.fromArrayList(value.getPartnersTeamIds());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // opponentLeaderId is the one nullable number: null is bound as NULL here and read back as
        // null through an isNull check, not as 0.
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
        // The teamStatus map is stored as one string made by fromIntStringMap and decoded by
        // mapFromString when read.
        _tmp_2 = __converters.fromIntStringMap(value.getTeamStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfHeadToHeadDTO = new EntityDeletionOrUpdateAdapter<HeadToHeadDTO>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed DTO is used; its other fields are ignored, and an id with no
        // row deletes nothing.
        return "DELETE FROM `headtohead` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadToHeadDTO value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void save(HeadToHeadDTO header) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeadToHeadDTO.insert(header);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(List<HeadToHeadDTO> headerList) {
    __db.beginTransaction();
    try {
      // Every item in the list is inserted in one transaction, so a failure on any item rolls back
      // the whole batch.
      __insertionAdapterOfHeadToHeadDTO.insert(headerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(HeadToHeadDTO header) {
    __db.beginTransaction();
    try {
      // handle binds the DTO's id into the delete statement and runs it.
      __deletionAdapterOfHeadToHeadDTO.handle(header);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<HeadToHeadDTO>> getAll() {
    final String _sql = "Select * from headtohead";
    // The query is acquired once, when getAll is called, and reused by every compute; it is
    // released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<HeadToHeadDTO>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HeadToHeadDTO> compute() {
        // The observer is made on the first compute and kept in a field, so later recomputes do
        // not register it again; the tracker holds it weakly, so this field is what keeps it
        // alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("headtohead") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate schedules another compute on the query executor, which reruns the query
              // and posts the new list to observers.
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
          // getCount only presizes the list; an empty table gives an empty list, not null.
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
            _tmpPartnersTeamIds = __converters.fromString(_tmp);
            final Integer _tmpOpponentLeaderId;
            // The isNull check is needed because getInt returns a primitive and could never
            // produce the null a missing leader needs.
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
            _item = new HeadToHeadDTO(_tmpId,_tmpRule,_tmpTitle,_tmpOwnerTeamId,_tmpDescription,_tmpPartnersTeamIds,_tmpOpponentLeaderId,_tmpOpponentsTeamIds,_tmpCreateDate,_tmpTeamStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this object is finalized, since each recompute
        // reuses its binding until then.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<HeadToHeadDTO> getById(final int headerId) {
    final String _sql = "Select * from headtohead where id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // headerId is bound once, when getById is called, so this LiveData always follows that one id.
    _statement.bindLong(1, headerId);
    return new ComputableLiveData<HeadToHeadDTO>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected HeadToHeadDTO compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("headtohead") {
            @Override
            public void onInvalidated(Set<String> tables) {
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
          // Only the first row is read. If no row has the id the LiveData emits null; for example,
          // deleting that row fires the observer, and the recompute emits null.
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

      // As in getAll, the bound query must outlive every recompute, so it goes back to the pool
      // only at finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
