/*
 * Stores head-to-head competition records in one SQLite table through Room and reads them back as
 * observable data. On write, each record's nested partner squad, opponent squad and result are
 * flattened into prefixed columns. On read, those columns are rebuilt into the nested objects.
 * Every write method wraps its statement in a transaction, and every read method returns a
 * LiveData that runs its query on the database's query executor and re-runs it whenever the table
 * changes. One Converters instance turns participant and confrontation lists into strings and
 * back, so writes and reads share the same encoding.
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
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvoro.cartolafc.room.converters.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class HeadToHeadDetailsDAO_Impl implements HeadToHeadDetailsDAO {
  /**
   * The database that every statement and query uses; its transactions, query executor and
   * invalidation tracker are all used below.
   */
  private final RoomDatabase __db;

  /**
   * Insert-or-replace statement for whole records: when a row conflicts on a key constraint, the
   * old row is replaced instead of the insert failing, so save also serves as an update.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHeadToHeadDetailsDTO;

  /**
   * Shared by bind and the read methods, so a list written as a string in bind is parsed back by
   * the matching FromString method in compute.
   */
  private final Converters __converters = new Converters();

  /**
   * Deletes one record matched only by its id; the other fields of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHeadToHeadDetailsDTO;

  /**
   * Reusable DELETE statement for deleteById; every acquire must be paired with a release so the
   * shared statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * All three statement helpers are built here, so they exist before any DAO method can use them;
   * they hold SQL text and binding logic only.
   */
  public HeadToHeadDetailsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeadToHeadDetailsDTO = new EntityInsertionAdapter<HeadToHeadDetailsDTO>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the 1-based indices used in bind: twenty columns match twenty
        // placeholders. Adding or reordering a column means renumbering every bind call below.
        return "INSERT OR REPLACE INTO `headtoheaddetails`(`id`,`title`,`description`,`ownerTeamId`,`rule`,`startRound`,`endRound`,`status`,`type`,`createDate`,`partnerid`,`partnerleaderTeamId`,`partnerstatus`,`partnerparticipantList`,`opponentid`,`opponentleaderTeamId`,`opponentstatus`,`opponentparticipantList`,`confrontationList`,`winnerSquadId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadToHeadDetailsDTO value) {
        // Primitive int fields bind directly, while each nullable String gets an explicit null
        // branch so the column is stored as NULL.
        stmt.bindLong(1, value.getId());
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
        // The partner squad fills columns 11 to 14. A null squad writes four NULLs, which the read
        // side turns back into a null squad.
        final SquadDTO _tmpPartnerSquad = value.getPartnerSquad();
        if (_tmpPartnerSquad != null) {
          stmt.bindLong(11, _tmpPartnerSquad.getId());
          stmt.bindLong(12, _tmpPartnerSquad.getLeaderTeamId());
          if (_tmpPartnerSquad.getStatus() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPartnerSquad.getStatus());
          }
          // The whole participant list is stored as one string in column 14; if the converter
          // returns null, NULL is stored instead.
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
        // The opponent squad uses the same layout as the partner squad, shifted to columns 15 to
        // 18.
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
        // The result fills columns 19 and 20. winnerSquadId is a primitive, so a present result
        // always writes a number there, and only a null result leaves both columns NULL.
        final HeadToHeadResultDTO _tmpResultDTO = value.getResultDTO();
        if (_tmpResultDTO != null) {
          final String _tmp_2 = __converters.stringFromHeadToHeadConfrontationList(_tmpResultDTO.getConfrontationList());
          if (_tmp_2 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_2);
          }
          stmt.bindLong(20, _tmpResultDTO.getWinnerSquadId());
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // Binds only the id into the single placeholder; the match is on id alone.
    this.__deletionAdapterOfHeadToHeadDetailsDTO = new EntityDeletionOrUpdateAdapter<HeadToHeadDetailsDTO>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `headtoheaddetails` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeadToHeadDetailsDTO value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Deletes the same rows as the deletion adapter, but takes a bare id, so the caller needs no
    // loaded object.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, == means the same as =.
        final String _query = "DELETE FROM headtoheaddetails WHERE id == ?";
        return _query;
      }
    };
  }

  @Override
  public void save(HeadToHeadDetailsDTO headToHeadDetailsDTO) {
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeadToHeadDetailsDTO.insert(headToHeadDetailsDTO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(List<HeadToHeadDetailsDTO> headToHeadDetailsDTOList) {
    // The whole list is written in one transaction. A failure on any element rolls back the
    // elements already inserted, so either every row lands or none does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeadToHeadDetailsDTO.insert(headToHeadDetailsDTOList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(HeadToHeadDetailsDTO headToHeadDetailsDTO) {
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting a record that is not stored is not an
      // error.
      __deletionAdapterOfHeadToHeadDetailsDTO.handle(headToHeadDetailsDTO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int headToHeadId) {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The id is bound on every call because the shared statement is reused across calls with
      // different arguments.
      _stmt.bindLong(_argIndex, headToHeadId);
      // The number of affected rows is ignored; an unknown id simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HeadToHeadDetailsDTO>> getAll() {
    // No placeholders, so the query is acquired with zero arguments below.
    final String _sql = "Select * from headtoheaddetails";
    // The query object is acquired once for each returned LiveData and released only in finalize,
    // so it lives as long as that LiveData does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor, and getLiveData exposes the result; it is run
    // again whenever invalidate is called.
    return new ComputableLiveData<List<HeadToHeadDetailsDTO>>(__db.getQueryExecutor()) {
      // Holds the strong reference to the observer; the tracker keeps only a weak one, so the
      // observer stays registered as long as this object is reachable.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HeadToHeadDetailsDTO> compute() {
        // The observer is created and registered on the first compute only, so repeated recomputes
        // do not stack up extra observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("headtoheaddetails") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Only one table is watched, so the set of changed tables is not inspected; any
              // change to headtoheaddetails triggers a fresh compute.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name rather than position, so the column order of SELECT *
          // does not matter; a missing column throws instead of reading the wrong data.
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
          final int _cursorIndexOfPartnerid = _cursor.getColumnIndexOrThrow("partnerid");
          final int _cursorIndexOfPartnerleaderTeamId = _cursor.getColumnIndexOrThrow("partnerleaderTeamId");
          final int _cursorIndexOfPartnerstatus = _cursor.getColumnIndexOrThrow("partnerstatus");
          final int _cursorIndexOfPartnerparticipantList = _cursor.getColumnIndexOrThrow("partnerparticipantList");
          final int _cursorIndexOfOpponentid = _cursor.getColumnIndexOrThrow("opponentid");
          final int _cursorIndexOfOpponentleaderTeamId = _cursor.getColumnIndexOrThrow("opponentleaderTeamId");
          final int _cursorIndexOfOpponentstatus = _cursor.getColumnIndexOrThrow("opponentstatus");
          final int _cursorIndexOfOpponentparticipantList = _cursor.getColumnIndexOrThrow("opponentparticipantList");
          final int _cursorIndexOfConfrontationList = _cursor.getColumnIndexOrThrow("confrontationList");
          final int _cursorIndexOfWinnerSquadId = _cursor.getColumnIndexOrThrow("winnerSquadId");
          // The list is presized to the row count so adding rows does not grow it.
          final List<HeadToHeadDetailsDTO> _result = new ArrayList<HeadToHeadDetailsDTO>(_cursor.getCount());
          // An empty table skips the loop and yields an empty list, never null.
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
            final SquadDTO _tmpPartnerSquad;
            // A partner squad is rebuilt unless all four partner columns are NULL; if even one
            // holds a value, a SquadDTO is created. For example, a record saved with a null
            // partner squad has NULL in columns 11 to 14 and comes back with a null squad.
            if ( ! (_cursor.isNull(_cursorIndexOfPartnerid) && _cursor.isNull(_cursorIndexOfPartnerleaderTeamId) && _cursor.isNull(_cursorIndexOfPartnerstatus) && _cursor.isNull(_cursorIndexOfPartnerparticipantList)) ) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfPartnerid);
              final int _tmpLeaderTeamId;
              _tmpLeaderTeamId = _cursor.getInt(_cursorIndexOfPartnerleaderTeamId);
              final String _tmpStatus_1;
              _tmpStatus_1 = _cursor.getString(_cursorIndexOfPartnerstatus);
              final List<HeadToHeadParticipantDTO> _tmpParticipantList;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfPartnerparticipantList);
              // Reverses stringFromHeadToHeadParticipantList from bind, turning the stored string
              // back into the list.
              _tmpParticipantList = __converters.headToHeadParticipantListFromString(_tmp);
              _tmpPartnerSquad = new SquadDTO(_tmpId_1,_tmpLeaderTeamId,_tmpStatus_1,_tmpParticipantList);
            }  else  {
              _tmpPartnerSquad = null;
            }
            final SquadDTO _tmpOpponentSquad;
            // Same all-NULL test as for the partner squad, applied to the four opponent columns.
            if ( ! (_cursor.isNull(_cursorIndexOfOpponentid) && _cursor.isNull(_cursorIndexOfOpponentleaderTeamId) && _cursor.isNull(_cursorIndexOfOpponentstatus) && _cursor.isNull(_cursorIndexOfOpponentparticipantList)) ) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfOpponentid);
              final int _tmpLeaderTeamId_1;
              _tmpLeaderTeamId_1 = _cursor.getInt(_cursorIndexOfOpponentleaderTeamId);
              final String _tmpStatus_2;
              _tmpStatus_2 = _cursor.getString(_cursorIndexOfOpponentstatus);
              final List<HeadToHeadParticipantDTO> _tmpParticipantList_1;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfOpponentparticipantList);
              _tmpParticipantList_1 = __converters.headToHeadParticipantListFromString(_tmp_1);
              _tmpOpponentSquad = new SquadDTO(_tmpId_2,_tmpLeaderTeamId_1,_tmpStatus_2,_tmpParticipantList_1);
            }  else  {
              _tmpOpponentSquad = null;
            }
            final HeadToHeadResultDTO _tmpResultDTO;
            // The result is null only when both result columns are NULL. Since bind always writes
            // a number for winnerSquadId when a result exists, a saved result always reads back as
            // non-null.
            if ( ! (_cursor.isNull(_cursorIndexOfConfrontationList) && _cursor.isNull(_cursorIndexOfWinnerSquadId)) ) {
              final List<HeadToHeadConfrontationDTO> _tmpConfrontationList;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfConfrontationList);
              _tmpConfrontationList = __converters.headToHeadConfrontationListFromString(_tmp_2);
              final int _tmpWinnerSquadId;
              _tmpWinnerSquadId = _cursor.getInt(_cursorIndexOfWinnerSquadId);
              _tmpResultDTO = new HeadToHeadResultDTO(_tmpConfrontationList,_tmpWinnerSquadId);
            }  else  {
              _tmpResultDTO = null;
            }
            // The argument order must match the HeadToHeadDetailsDTO constructor, with the three
            // nested objects last.
            _item = new HeadToHeadDetailsDTO(_tmpId,_tmpTitle,_tmpDescription,_tmpOwnerTeamId,_tmpRule,_tmpStartRound,_tmpEndRound,_tmpStatus,_tmpType,_tmpCreateDate,_tmpPartnerSquad,_tmpOpponentSquad,_tmpResultDTO);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a conversion or column lookup throws partway through.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this object is garbage-collected, not when
      // observers stop watching.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<HeadToHeadDetailsDTO> getById(int headToHeadId) {
    // The id is bound once, when the LiveData is created, so every later recompute looks up that
    // same id.
    final String _sql = "Select * from headtoheaddetails where id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only one placeholder, so the id always goes into argument index 1.
    _statement.bindLong(_argIndex, headToHeadId);
    return new ComputableLiveData<HeadToHeadDetailsDTO>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected HeadToHeadDetailsDTO compute() {
        if (_observer == null) {
          // Any change to the table triggers a recompute, even a change to other ids, so the same
          // record may be emitted again unchanged.
          _observer = new InvalidationTracker.Observer("headtoheaddetails") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same query object is run on every recompute, with the id bound earlier still in
        // place.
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
          final int _cursorIndexOfPartnerid = _cursor.getColumnIndexOrThrow("partnerid");
          final int _cursorIndexOfPartnerleaderTeamId = _cursor.getColumnIndexOrThrow("partnerleaderTeamId");
          final int _cursorIndexOfPartnerstatus = _cursor.getColumnIndexOrThrow("partnerstatus");
          final int _cursorIndexOfPartnerparticipantList = _cursor.getColumnIndexOrThrow("partnerparticipantList");
          final int _cursorIndexOfOpponentid = _cursor.getColumnIndexOrThrow("opponentid");
          final int _cursorIndexOfOpponentleaderTeamId = _cursor.getColumnIndexOrThrow("opponentleaderTeamId");
          final int _cursorIndexOfOpponentstatus = _cursor.getColumnIndexOrThrow("opponentstatus");
          final int _cursorIndexOfOpponentparticipantList = _cursor.getColumnIndexOrThrow("opponentparticipantList");
          final int _cursorIndexOfConfrontationList = _cursor.getColumnIndexOrThrow("confrontationList");
          final int _cursorIndexOfWinnerSquadId = _cursor.getColumnIndexOrThrow("winnerSquadId");
          final HeadToHeadDetailsDTO _result;
          // Only the first matching row is read. With no match, the LiveData emits null, which is
          // what observers see after the record is deleted.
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
            // Same all-NULL test as in getAll: a partner squad saved as null reads back as null.
            if ( ! (_cursor.isNull(_cursorIndexOfPartnerid) && _cursor.isNull(_cursorIndexOfPartnerleaderTeamId) && _cursor.isNull(_cursorIndexOfPartnerstatus) && _cursor.isNull(_cursorIndexOfPartnerparticipantList)) ) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfPartnerid);
              final int _tmpLeaderTeamId;
              _tmpLeaderTeamId = _cursor.getInt(_cursorIndexOfPartnerleaderTeamId);
              final String _tmpStatus_1;
              _tmpStatus_1 = _cursor.getString(_cursorIndexOfPartnerstatus);
              final List<HeadToHeadParticipantDTO> _tmpParticipantList;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfPartnerparticipantList);
              _tmpParticipantList = __converters.headToHeadParticipantListFromString(_tmp);
              _tmpPartnerSquad = new SquadDTO(_tmpId_1,_tmpLeaderTeamId,_tmpStatus_1,_tmpParticipantList);
            }  else  {
              _tmpPartnerSquad = null;
            }
            final SquadDTO _tmpOpponentSquad;
            // The opponent squad is rebuilt here by the same rule used in getAll.
            if ( ! (_cursor.isNull(_cursorIndexOfOpponentid) && _cursor.isNull(_cursorIndexOfOpponentleaderTeamId) && _cursor.isNull(_cursorIndexOfOpponentstatus) && _cursor.isNull(_cursorIndexOfOpponentparticipantList)) ) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfOpponentid);
              final int _tmpLeaderTeamId_1;
              _tmpLeaderTeamId_1 = _cursor.getInt(_cursorIndexOfOpponentleaderTeamId);
              final String _tmpStatus_2;
              _tmpStatus_2 = _cursor.getString(_cursorIndexOfOpponentstatus);
              final List<HeadToHeadParticipantDTO> _tmpParticipantList_1;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfOpponentparticipantList);
              _tmpParticipantList_1 = __converters.headToHeadParticipantListFromString(_tmp_1);
              _tmpOpponentSquad = new SquadDTO(_tmpId_2,_tmpLeaderTeamId_1,_tmpStatus_2,_tmpParticipantList_1);
            }  else  {
              _tmpOpponentSquad = null;
            }
            final HeadToHeadResultDTO _tmpResultDTO;
            // Rebuilds the result under the same both-NULL rule as in getAll.
            if ( ! (_cursor.isNull(_cursorIndexOfConfrontationList) && _cursor.isNull(_cursorIndexOfWinnerSquadId)) ) {
              final List<HeadToHeadConfrontationDTO> _tmpConfrontationList;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfConfrontationList);
              _tmpConfrontationList = __converters.headToHeadConfrontationListFromString(_tmp_2);
              final int _tmpWinnerSquadId;
              _tmpWinnerSquadId = _cursor.getInt(_cursorIndexOfWinnerSquadId);
              _tmpResultDTO = new HeadToHeadResultDTO(_tmpConfrontationList,_tmpWinnerSquadId);
            }  else  {
              _tmpResultDTO = null;
            }
            // Built only when a row exists; otherwise the else branch below leaves the result
            // null.
            _result = new HeadToHeadDetailsDTO(_tmpId,_tmpTitle,_tmpDescription,_tmpOwnerTeamId,_tmpRule,_tmpStartRound,_tmpEndRound,_tmpStatus,_tmpType,_tmpCreateDate,_tmpPartnerSquad,_tmpOpponentSquad,_tmpResultDTO);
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

  @Override
  public LiveData<List<HeadToHeadDetailsDTO>> getFinishedHeadToHeads() {
    // Filters on the literal status 'F'; rows whose status is NULL or any other value are
    // excluded.
    final String _sql = "Select * from headtoheaddetails where status == 'F'";
    // The filter value is part of the SQL text, so the query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<HeadToHeadDetailsDTO>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HeadToHeadDetailsDTO> compute() {
        if (_observer == null) {
          // Watches the whole table, so a record whose status changes to or from 'F' is added to
          // or dropped from the next emitted list.
          _observer = new InvalidationTracker.Observer("headtoheaddetails") {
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
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfOwnerTeamId = _cursor.getColumnIndexOrThrow("ownerTeamId");
          final int _cursorIndexOfRule = _cursor.getColumnIndexOrThrow("rule");
          final int _cursorIndexOfStartRound = _cursor.getColumnIndexOrThrow("startRound");
          final int _cursorIndexOfEndRound = _cursor.getColumnIndexOrThrow("endRound");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
          final int _cursorIndexOfPartnerid = _cursor.getColumnIndexOrThrow("partnerid");
          final int _cursorIndexOfPartnerleaderTeamId = _cursor.getColumnIndexOrThrow("partnerleaderTeamId");
          final int _cursorIndexOfPartnerstatus = _cursor.getColumnIndexOrThrow("partnerstatus");
          final int _cursorIndexOfPartnerparticipantList = _cursor.getColumnIndexOrThrow("partnerparticipantList");
          final int _cursorIndexOfOpponentid = _cursor.getColumnIndexOrThrow("opponentid");
          final int _cursorIndexOfOpponentleaderTeamId = _cursor.getColumnIndexOrThrow("opponentleaderTeamId");
          final int _cursorIndexOfOpponentstatus = _cursor.getColumnIndexOrThrow("opponentstatus");
          final int _cursorIndexOfOpponentparticipantList = _cursor.getColumnIndexOrThrow("opponentparticipantList");
          final int _cursorIndexOfConfrontationList = _cursor.getColumnIndexOrThrow("confrontationList");
          final int _cursorIndexOfWinnerSquadId = _cursor.getColumnIndexOrThrow("winnerSquadId");
          // Presized to the number of matching rows; when no record is finished, the list is empty
          // rather than null.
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
            final SquadDTO _tmpPartnerSquad;
            // Same all-NULL test for the partner squad as in getAll.
            if ( ! (_cursor.isNull(_cursorIndexOfPartnerid) && _cursor.isNull(_cursorIndexOfPartnerleaderTeamId) && _cursor.isNull(_cursorIndexOfPartnerstatus) && _cursor.isNull(_cursorIndexOfPartnerparticipantList)) ) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfPartnerid);
              final int _tmpLeaderTeamId;
              _tmpLeaderTeamId = _cursor.getInt(_cursorIndexOfPartnerleaderTeamId);
              final String _tmpStatus_1;
              _tmpStatus_1 = _cursor.getString(_cursorIndexOfPartnerstatus);
              final List<HeadToHeadParticipantDTO> _tmpParticipantList;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfPartnerparticipantList);
              _tmpParticipantList = __converters.headToHeadParticipantListFromString(_tmp);
              _tmpPartnerSquad = new SquadDTO(_tmpId_1,_tmpLeaderTeamId,_tmpStatus_1,_tmpParticipantList);
            }  else  {
              _tmpPartnerSquad = null;
            }
            final SquadDTO _tmpOpponentSquad;
            // Same all-NULL test for the opponent squad as in getAll.
            if ( ! (_cursor.isNull(_cursorIndexOfOpponentid) && _cursor.isNull(_cursorIndexOfOpponentleaderTeamId) && _cursor.isNull(_cursorIndexOfOpponentstatus) && _cursor.isNull(_cursorIndexOfOpponentparticipantList)) ) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfOpponentid);
              final int _tmpLeaderTeamId_1;
              _tmpLeaderTeamId_1 = _cursor.getInt(_cursorIndexOfOpponentleaderTeamId);
              final String _tmpStatus_2;
              _tmpStatus_2 = _cursor.getString(_cursorIndexOfOpponentstatus);
              final List<HeadToHeadParticipantDTO> _tmpParticipantList_1;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfOpponentparticipantList);
              _tmpParticipantList_1 = __converters.headToHeadParticipantListFromString(_tmp_1);
              _tmpOpponentSquad = new SquadDTO(_tmpId_2,_tmpLeaderTeamId_1,_tmpStatus_2,_tmpParticipantList_1);
            }  else  {
              _tmpOpponentSquad = null;
            }
            final HeadToHeadResultDTO _tmpResultDTO;
            // Same both-NULL test for the result as in getAll.
            if ( ! (_cursor.isNull(_cursorIndexOfConfrontationList) && _cursor.isNull(_cursorIndexOfWinnerSquadId)) ) {
              final List<HeadToHeadConfrontationDTO> _tmpConfrontationList;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfConfrontationList);
              _tmpConfrontationList = __converters.headToHeadConfrontationListFromString(_tmp_2);
              final int _tmpWinnerSquadId;
              _tmpWinnerSquadId = _cursor.getInt(_cursorIndexOfWinnerSquadId);
              _tmpResultDTO = new HeadToHeadResultDTO(_tmpConfrontationList,_tmpWinnerSquadId);
            }  else  {
              _tmpResultDTO = null;
            }
            // Each finished record is rebuilt with the same constructor order as the other read
            // methods.
            _item = new HeadToHeadDetailsDTO(_tmpId,_tmpTitle,_tmpDescription,_tmpOwnerTeamId,_tmpRule,_tmpStartRound,_tmpEndRound,_tmpStatus,_tmpType,_tmpCreateDate,_tmpPartnerSquad,_tmpOpponentSquad,_tmpResultDTO);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, as in the other read methods, so an exception inside the loop does
          // not leave the cursor open.
          _cursor.close();
        }
      }

      // The pooled query is released only when this LiveData's computing object is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
