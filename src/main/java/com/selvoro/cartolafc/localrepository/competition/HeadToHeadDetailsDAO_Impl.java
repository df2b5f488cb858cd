/*
 * Stores and reads head-to-head competition records in the `headtoheaddetails` table of a Room
 * database, flattening each record's two nested squads and its result into prefixed columns of a
 * single row. Writes go through an insertion adapter and a deletion adapter built once in the
 * constructor, and each write call runs in its own transaction. Reads return LiveData that re-runs
 * the SELECT on Room's background executor whenever the invalidation tracker reports a change to
 * the table. One Converters instance turns participant and confrontation lists into single string
 * columns on write and back into lists on read, so both directions depend on its two string
 * formats matching.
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
import java.util.Set;

/**
 * Every method works against the database passed to the constructor. Besides that database, the
 * only state kept is the two adapters and the converter, all fixed at construction.
 */
public class HeadToHeadDetailsDAO_Impl implements HeadToHeadDetailsDAO {
  /**
   * Source of transactions, queries and the invalidation tracker that drives the LiveData returned
   * by getAll and getById.
   */
  private final RoomDatabase __db;

  /**
   * Shared by save and saveAll, so single and bulk writes use the same SQL and the same column
   * binding.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHeadToHeadDetailsDTO;

  /**
   * Used only by delete. It needs nothing from the entity but its id.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHeadToHeadDetailsDTO;

  /**
   * Shared by the insertion binding and both read paths, so a list written by one method is
   * decoded by the same converter when read back.
   */
  private final Converters __converters = new Converters();

  public HeadToHeadDetailsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeadToHeadDetailsDTO = new EntityInsertionAdapter<HeadToHeadDetailsDTO>(__db) {
      @Override
      public String createQuery() {
        // Twenty columns and twenty placeholders. The bind method below must fill positions 1 to
        // 20 in exactly this column order. A row that clashes with an existing one on a unique
        // constraint is replaced rather than making the insert fail.
        return "INSERT OR REPLACE INTO `headtoheaddetails`(`id`,`title`,`description`,`ownerTeamId`,`rule`,`startRound`,`endRound`,`status`,`type`,`createDate`,`partnerid`,`partnerleaderTeamId`,`partnerstatus`,`partnerparticipantList`,`opponentid`,`opponentleaderTeamId`,`opponentstatus`,`opponentparticipantList`,`confrontationList`,`winnerSquadId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadToHeadDetailsDTO value) {
        // Position 1 is `id`, the same column the deletion adapter and getById match on.
        stmt.bindLong(1, value.getId());
        // SQLite's statement rejects a null passed to bindString, so each nullable string is
        // checked first and bound as SQL NULL instead.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // Positions 4 to 7 are bound unconditionally with no null branch, so these columns always
        // hold a number after an insert.
        stmt.bindLong(4, value.getOwnerTeamId());
        stmt.bindLong(5, value.getRule());
        stmt.bindLong(6, value.getStartRound());
        stmt.bindLong(7, value.getEndRound());
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateDate());
        }

        // The partner squad fills positions 11 to 14. A missing squad writes NULL into all four,
        // which is the pattern the read paths treat as no squad.
        final SquadDTO _tmpPartnerSquad = value.getPartnerSquad();
        if (_tmpPartnerSquad != null) {
          stmt.bindLong(11, _tmpPartnerSquad.getId());
          stmt.bindLong(12, _tmpPartnerSquad.getLeaderTeamId());
          if (_tmpPartnerSquad.getStatus() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPartnerSquad.getStatus());
          }

          // The participant list goes through the converter into one string. A null result from
          // the converter is stored as SQL NULL.
          final String _tmp = __converters.stringFromHeadToHeadParticipantList(_tmpPartnerSquad.getParticipantList());
          if (_tmp == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp);
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }

        // The opponent squad fills positions 15 to 18 the same way the partner squad fills 11 to
        // 14.
        final SquadDTO _tmpOpponentSquad = value.getOpponentSquad();
        if (_tmpOpponentSquad != null) {
          stmt.bindLong(15, _tmpOpponentSquad.getId());
          stmt.bindLong(16, _tmpOpponentSquad.getLeaderTeamId());
          if (_tmpOpponentSquad.getStatus() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpOpponentSquad.getStatus());
          }

          final String _tmp_1 = __converters.stringFromHeadToHeadParticipantList(_tmpOpponentSquad.getParticipantList());
          if (_tmp_1 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_1);
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }

        // The result fills positions 19 and 20. A missing result writes NULL into both, which the
        // read paths turn back into a null result.
        final HeadToHeadResultDTO _tmpResultDTO = value.getResultDTO();
        if (_tmpResultDTO != null) {
          final String _tmp_2 = __converters.stringFromHeadToHeadConfrontationList(_tmpResultDTO.getConfrontationList());
          if (_tmp_2 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_2);
          }

          // Whenever a result is present, this column gets a number. A present result therefore
          // never reads back as null, even if its confrontation string was stored as NULL.
          stmt.bindLong(20, _tmpResultDTO.getWinnerSquadId());
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // The DELETE matches on `id` alone. Any other fields of the passed object are ignored.
    this.__deletionAdapterOfHeadToHeadDetailsDTO = new EntityDeletionOrUpdateAdapter<HeadToHeadDetailsDTO>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `headtoheaddetails` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadToHeadDetailsDTO value) {
        // Only the id is bound, so any object carrying the right id removes the stored row.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  /**
   * Wraps the single insert in its own transaction. If insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the change back.
   */
  @Override
  public void save(HeadToHeadDetailsDTO headToHeadDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeadToHeadDetailsDTO.insert(headToHeadDetails);
      // Without this mark, endTransaction in the finally block would roll back the insert even
      // though it succeeded.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows are inserted in one transaction. If any element fails, none of the list is kept. An
   * empty list commits a transaction that changes nothing.
   */
  @Override
  public void saveAll(List<HeadToHeadDetailsDTO> headToHeadDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeadToHeadDetailsDTO.insert(headToHeadDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the number of rows removed, but that count is dropped here. Deleting an id that
   * is not stored is a silent no-op.
   */
  @Override
  public void delete(HeadToHeadDetailsDTO headToHeadDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfHeadToHeadDetailsDTO.handle(headToHeadDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a live view of every stored record. Each change to the table recomputes the whole list
   * rather than patching it.
   */
  @Override
  public LiveData<List<HeadToHeadDetailsDTO>> getAll() {
    final String _sql = "Select * from headtoheaddetails";
    // Takes a query object from Room's pool with zero arguments. It is held for the life of the
    // LiveData and handed back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    return new ComputableLiveData<List<HeadToHeadDetailsDTO>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HeadToHeadDetailsDTO> compute() {
        // The observer is created and registered on the first compute, so nothing is watched until
        // the LiveData first becomes active.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("headtoheaddetails") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate() makes ComputableLiveData schedule compute() again. Any write made
              // through this DAO to the table therefore pushes a fresh list to active observers.
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so registration alone does not keep this
          // LiveData alive. The `_observer` field keeps a strong reference for as long as the
          // LiveData itself is reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs again on every compute. The cursor is closed in the finally block even if
        // building a row throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name, which is needed because the query uses `*`.
          // getColumnIndexOrThrow fails at once if the table lacks any expected column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfOwnerTeamId = _cursor.getColumnIndexOrThrow("ownerTeamId");
          final int _cursorIndexOfRule = _cursor.getColumnIndexOrThrow("rule");
          final int _cursorIndexOfStartRound = _cursor.getColumnIndexOrThrow("startRound");
          final int _cursorIndexOfEndRound = _cursor.getColumnIndexOrThrow("endRound");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
          final int _cursorIndexOfPartnerSquadId = _cursor.getColumnIndexOrThrow("partnerid");
          final int _cursorIndexOfPartnerSquadLeaderTeamId = _cursor.getColumnIndexOrThrow("partnerleaderTeamId");
          final int _cursorIndexOfPartnerSquadStatus = _cursor.getColumnIndexOrThrow("partnerstatus");
          final int _cursorIndexOfPartnerSquadParticipantList = _cursor.getColumnIndexOrThrow("partnerparticipantList");
          final int _cursorIndexOfOpponentSquadId = _cursor.getColumnIndexOrThrow("opponentid");
          final int _cursorIndexOfOpponentSquadLeaderTeamId = _cursor.getColumnIndexOrThrow("opponentleaderTeamId");
          final int _cursorIndexOfOpponentSquadStatus = _cursor.getColumnIndexOrThrow("opponentstatus");
          final int _cursorIndexOfOpponentSquadParticipantList = _cursor.getColumnIndexOrThrow("opponentparticipantList");
          final int _cursorIndexOfResultDTOConfrontationList = _cursor.getColumnIndexOrThrow("confrontationList");
          final int _cursorIndexOfResultDTOWinnerSquadId = _cursor.getColumnIndexOrThrow("winnerSquadId");
          // The list is sized to the row count up front, so filling it does not need to grow the
          // array.
          final List<HeadToHeadDetailsDTO> _result = new ArrayList<HeadToHeadDetailsDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HeadToHeadDetailsDTO _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpOwnerTeamId;
            _tmpOwnerTeamId = _cursor.getInt(_cursorIndexOfOwnerTeamId);
            final int _tmpRule;
            _tmpRule = _cursor.getInt(_cursorIndexOfRule);
            final int _tmpStartRound;
            _tmpStartRound = _cursor.getInt(_cursorIndexOfStartRound);
            final int _tmpEndRound;
            _tmpEndRound = _cursor.getInt(_cursorIndexOfEndRound);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            // The partner squad is rebuilt from its four prefixed columns, mirroring positions 11
            // to 14 of the insert.
            final SquadDTO _tmpPartnerSquad;
            // The squad is null only when all four columns are NULL. For example, a squad written
            // with status null and a null converted list still has its id and leader team id
            // stored as numbers, so it reads back as a SquadDTO with those two fields null.
            if (_cursor.isNull(_cursorIndexOfPartnerSquadId) && _cursor.isNull(_cursorIndexOfPartnerSquadLeaderTeamId) && _cursor.isNull(_cursorIndexOfPartnerSquadStatus) && _cursor.isNull(_cursorIndexOfPartnerSquadParticipantList)) {
              _tmpPartnerSquad = null;
            } else {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfPartnerSquadId);
              final int _tmpLeaderTeamId;
              _tmpLeaderTeamId = _cursor.getInt(_cursorIndexOfPartnerSquadLeaderTeamId);
              final String _tmpStatus_1;
              _tmpStatus_1 = _cursor.getString(_cursorIndexOfPartnerSquadStatus);
              final List<HeadToHeadParticipantDTO> _tmpParticipantList;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfPartnerSquadParticipantList);
              // The converter is called even when the stored string is NULL. What a null string
              // decodes to is up to Converters.
              _tmpParticipantList = __converters.headToHeadParticipantListFromString(_tmp);
              _tmpPartnerSquad = new SquadDTO(_tmpId_1,_tmpLeaderTeamId,_tmpStatus_1,_tmpParticipantList);
            }
            // The opponent squad is rebuilt the same way from its own four columns, mirroring
            // positions 15 to 18.
            final SquadDTO _tmpOpponentSquad;
            if (_cursor.isNull(_cursorIndexOfOpponentSquadId) && _cursor.isNull(_cursorIndexOfOpponentSquadLeaderTeamId) && _cursor.isNull(_cursorIndexOfOpponentSquadStatus) && _cursor.isNull(_cursorIndexOfOpponentSquadParticipantList)) {
              _tmpOpponentSquad = null;
            } else {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfOpponentSquadId);
              final int _tmpLeaderTeamId_1;
              _tmpLeaderTeamId_1 = _cursor.getInt(_cursorIndexOfOpponentSquadLeaderTeamId);
              final String _tmpStatus_2;
              _tmpStatus_2 = _cursor.getString(_cursorIndexOfOpponentSquadStatus);
              final List<HeadToHeadParticipantDTO> _tmpParticipantList_1;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfOpponentSquadParticipantList);
              _tmpParticipantList_1 = __converters.headToHeadParticipantListFromString(_tmp_1);
              _tmpOpponentSquad = new SquadDTO(_tmpId_2,_tmpLeaderTeamId_1,_tmpStatus_2,_tmpParticipantList_1);
            }
            final HeadToHeadResultDTO _tmpResultDTO;
            // The result is treated as absent only when both of its columns are NULL, matching
            // what the insert writes for a null result.
            if (_cursor.isNull(_cursorIndexOfResultDTOConfrontationList) && _cursor.isNull(_cursorIndexOfResultDTOWinnerSquadId)) {
              _tmpResultDTO = null;
            } else {
              final List<HeadToHeadConfrontationDTO> _tmpConfrontationList;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfResultDTOConfrontationList);
              // The confrontation list is decoded by the same converter whose opposite method
              // wrote it at position 19.
              _tmpConfrontationList = __converters.headToHeadConfrontationListFromString(_tmp_2);
              final int _tmpWinnerSquadId;
              _tmpWinnerSquadId = _cursor.getInt(_cursorIndexOfResultDTOWinnerSquadId);
              _tmpResultDTO = new HeadToHeadResultDTO(_tmpConfrontationList,_tmpWinnerSquadId);
            }
            // The arguments follow the constructor's parameter order, with the two squads and the
            // result passed as already assembled objects or null.
            _item = new HeadToHeadDetailsDTO(_tmpId,_tmpTitle,_tmpDescription,_tmpOwnerTeamId,_tmpRule,_tmpStartRound,_tmpEndRound,_tmpStatus,_tmpType,_tmpCreateDate,_tmpPartnerSquad,_tmpOpponentSquad,_tmpResultDTO);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this LiveData object is garbage-collected, so when
      // that happens depends on the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns a live view of the single record with the given id, recomputed on any change to the
   * table, not only to that row.
   */
  @Override
  public LiveData<HeadToHeadDetailsDTO> getById(int headToHeadId) {
    final String _sql = "Select * from headtoheaddetails where id == ?";
    // One argument slot is reserved for the id placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, here. Every later recompute reuses the same statement, so the LiveData
    // is fixed to this id for its whole life.
    _statement.bindLong(_argIndex, headToHeadId);

    return new ComputableLiveData<HeadToHeadDetailsDTO>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected HeadToHeadDetailsDTO compute() {
        if (_observer == null) {
          // Registered lazily on the first compute, like in getAll. A write to any row of the
          // table triggers a requery of this one id.
          _observer = new InvalidationTracker.Observer("headtoheaddetails") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a fresh cursor. The finally block closes it whether a row is found or
        // not.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfOwnerTeamId = _cursor.getColumnIndexOrThrow("ownerTeamId");
          final int _cursorIndexOfRule = _cursor.getColumnIndexOrThrow("rule");
          final int _cursorIndexOfStartRound = _cursor.getColumnIndexOrThrow("startRound");
          final int _cursorIndexOfEndRound = _cursor.getColumnIndexOrThrow("endRound");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
          final int _cursorIndexOfPartnerSquadId = _cursor.getColumnIndexOrThrow("partnerid");
          final int _cursorIndexOfPartnerSquadLeaderTeamId = _cursor.getColumnIndexOrThrow("partnerleaderTeamId");
          final int _cursorIndexOfPartnerSquadStatus = _cursor.getColumnIndexOrThrow("partnerstatus");
          final int _cursorIndexOfPartnerSquadParticipantList = _cursor.getColumnIndexOrThrow("partnerparticipantList");
          final int _cursorIndexOfOpponentSquadId = _cursor.getColumnIndexOrThrow("opponentid");
          final int _cursorIndexOfOpponentSquadLeaderTeamId = _cursor.getColumnIndexOrThrow("opponentleaderTeamId");
          final int _cursorIndexOfOpponentSquadStatus = _cursor.getColumnIndexOrThrow("opponentstatus");
          final int _cursorIndexOfOpponentSquadParticipantList = _cursor.getColumnIndexOrThrow("opponentparticipantList");
          final int _cursorIndexOfResultDTOConfrontationList = _cursor.getColumnIndexOrThrow("confrontationList");
          final int _cursorIndexOfResultDTOWinnerSquadId = _cursor.getColumnIndexOrThrow("winnerSquadId");
          final HeadToHeadDetailsDTO _result;
          // Only the first row is read. Any further rows the cursor might hold are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpOwnerTeamId;
            _tmpOwnerTeamId = _cursor.getInt(_cursorIndexOfOwnerTeamId);
            final int _tmpRule;
            _tmpRule = _cursor.getInt(_cursorIndexOfRule);
            final int _tmpStartRound;
            _tmpStartRound = _cursor.getInt(_cursorIndexOfStartRound);
            final int _tmpEndRound;
            _tmpEndRound = _cursor.getInt(_cursorIndexOfEndRound);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            final SquadDTO _tmpPartnerSquad;
            // Same all-four-NULL rule as in getAll: the partner squad is null only if every one of
            // its columns is NULL.
            if (_cursor.isNull(_cursorIndexOfPartnerSquadId) && _cursor.isNull(_cursorIndexOfPartnerSquadLeaderTeamId) && _cursor.isNull(_cursorIndexOfPartnerSquadStatus) && _cursor.isNull(_cursorIndexOfPartnerSquadParticipantList)) {
              _tmpPartnerSquad = null;
            } else {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfPartnerSquadId);
              final int _tmpLeaderTeamId;
              _tmpLeaderTeamId = _cursor.getInt(_cursorIndexOfPartnerSquadLeaderTeamId);
              final String _tmpStatus_1;
              _tmpStatus_1 = _cursor.getString(_cursorIndexOfPartnerSquadStatus);
              final List<HeadToHeadParticipantDTO> _tmpParticipantList;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfPartnerSquadParticipantList);
              _tmpParticipantList = __converters.headToHeadParticipantListFromString(_tmp);
              _tmpPartnerSquad = new SquadDTO(_tmpId_1,_tmpLeaderTeamId,_tmpStatus_1,_tmpParticipantList);
            }
            final SquadDTO _tmpOpponentSquad;
            // The opponent squad follows the same rule over its own four columns.
            if (_cursor.isNull(_cursorIndexOfOpponentSquadId) && _cursor.isNull(_cursorIndexOfOpponentSquadLeaderTeamId) && _cursor.isNull(_cursorIndexOfOpponentSquadStatus) && _cursor.isNull(_cursorIndexOfOpponentSquadParticipantList)) {
              _tmpOpponentSquad = null;
            } else {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfOpponentSquadId);
              final int _tmpLeaderTeamId_1;
              _tmpLeaderTeamId_1 = _cursor.getInt(_cursorIndexOfOpponentSquadLeaderTeamId);
              final String _tmpStatus_2;
              _tmpStatus_2 = _cursor.getString(_cursorIndexOfOpponentSquadStatus);
              final List<HeadToHeadParticipantDTO> _tmpParticipantList_1;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfOpponentSquadParticipantList);
              _tmpParticipantList_1 = __converters.headToHeadParticipantListFromString(_tmp_1);
              _tmpOpponentSquad = new SquadDTO(_tmpId_2,_tmpLeaderTeamId_1,_tmpStatus_2,_tmpParticipantList_1);
            }
            final HeadToHeadResultDTO _tmpResultDTO;
            // The result is null only when both result columns are NULL.
            if (_cursor.isNull(_cursorIndexOfResultDTOConfrontationList) && _cursor.isNull(_cursorIndexOfResultDTOWinnerSquadId)) {
              _tmpResultDTO = null;
            } else {
              final List<HeadToHeadConfrontationDTO> _tmpConfrontationList;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfResultDTOConfrontationList);
              _tmpConfrontationList = __converters.headToHeadConfrontationListFromString(_tmp_2);
              final int _tmpWinnerSquadId;
              _tmpWinnerSquadId = _cursor.getInt(_cursorIndexOfResultDTOWinnerSquadId);
              _tmpResultDTO = new HeadToHeadResultDTO(_tmpConfrontationList,_tmpWinnerSquadId);
            }
            _result = new HeadToHeadDetailsDTO(_tmpId,_tmpTitle,_tmpDescription,_tmpOwnerTeamId,_tmpRule,_tmpStartRound,_tmpEndRound,_tmpStatus,_tmpType,_tmpCreateDate,_tmpPartnerSquad,_tmpOpponentSquad,_tmpResultDTO);
          } else {
            // When no row has the id, including after the row has just been deleted, the LiveData
            // emits null, so observers must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back once this LiveData object is garbage-collected, as in getAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
