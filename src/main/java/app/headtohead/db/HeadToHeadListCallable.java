/*
 * Maps every row returned by the query from HeadToHeadDaoImpl2.getFinishedHeadToHeads into a list
 * of HeadToHeadDetailsDTO objects. The DAO hands an instance to the invalidation tracker's
 * LiveData, which calls it when first observed and again after each change to headtoheaddetails,
 * producing a fresh list each time. Each row is decoded the same way as in the single-row lookup:
 * scalars are read directly, the partner, opponent and result column groups become nested objects
 * or null, and JSON list columns go through the DAO's converters. An empty cursor gives an empty
 * list rather than null.
 */
package app.headtohead.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HeadToHeadListCallable implements Callable<List<HeadToHeadDetailsDTO>> {
  // This argument-free query is kept for the callable's whole life because every re-run of call
  // executes it again.
  public final RoomSQLiteQuery _statement;

  // Provides the database and the converters, so the list is decoded with the same JSON adapters
  // that the insert binding writes with.
  public final HeadToHeadDaoImpl2 dao;

  public HeadToHeadListCallable(HeadToHeadDaoImpl2 dao,
                                final RoomSQLiteQuery statement) {
    this.dao = dao;
    this._statement = statement;
  }

  @Override
  public final List<HeadToHeadDetailsDTO> call() throws Exception {
    // The cursor is used as returned rather than copied into memory first, and it is closed in the
    // finally block below.
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false);
    try {
      // Indexes are resolved once by column name before the loop and then reused for every row. A
      // missing column throws here before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOwnerTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerTeamId");
      final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
      final int _cursorIndexOfStartRound = CursorUtil.getColumnIndexOrThrow(_cursor, "startRound");
      final int _cursorIndexOfEndRound = CursorUtil.getColumnIndexOrThrow(_cursor, "endRound");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfPartnerleaderTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerleaderTeamId");
      final int _cursorIndexOfPartnerstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerstatus");
      final int _cursorIndexOfPartnerparticipantList = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerparticipantList");
      final int _cursorIndexOfOpponentid = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentid");
      final int _cursorIndexOfOpponentleaderTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentleaderTeamId");
      final int _cursorIndexOfOpponentstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentstatus");
      final int _cursorIndexOfOpponentparticipantList = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentparticipantList");
      final int _cursorIndexOfConfrontationList = CursorUtil.getColumnIndexOrThrow(_cursor, "confrontationList");
      final int _cursorIndexOfWinnerSquadId = CursorUtil.getColumnIndexOrThrow(_cursor, "winnerSquadId");
      // The list is pre-sized to the row count; zero rows give an empty, non-null list.
      final List<HeadToHeadDetailsDTO> _result = new ArrayList<HeadToHeadDetailsDTO>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once in cursor order.
      // The query has no ORDER BY, so that order is whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final HeadToHeadDetailsDTO _item;
        final int _tmpId;
        // getInt returns 0 for a SQL NULL, so int fields such as id and rule never come back null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        // Each nullable text column is checked with isNull so that a SQL NULL maps to a Java null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpOwnerTeamId;
        _tmpOwnerTeamId = _cursor.getInt(_cursorIndexOfOwnerTeamId);
        final int _tmpRule;
        _tmpRule = _cursor.getInt(_cursorIndexOfRule);
        final int _tmpStartRound;
        _tmpStartRound = _cursor.getInt(_cursorIndexOfStartRound);
        final int _tmpEndRound;
        _tmpEndRound = _cursor.getInt(_cursorIndexOfEndRound);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final SquadDTO _tmpPartner;
        // When all four partner columns are NULL, as written for a missing partnerSquad, there is
        // no partner. Any one non-null column builds a SquadDTO, with NULL ints read as 0.
        // Example: only partnerstatus set to "A" gives SquadDTO(0, 0, "A", null).
        if (!(_cursor.isNull(_cursorIndexOfPartnerid) && _cursor.isNull(_cursorIndexOfPartnerleaderTeamId) && _cursor.isNull(_cursorIndexOfPartnerstatus) && _cursor.isNull(_cursorIndexOfPartnerparticipantList))) {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfPartnerid);
          final int _tmpLeaderTeamId;
          _tmpLeaderTeamId = _cursor.getInt(_cursorIndexOfPartnerleaderTeamId);
          final String _tmpStatus_1;
          if (_cursor.isNull(_cursorIndexOfPartnerstatus)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _cursor.getString(_cursorIndexOfPartnerstatus);
          }
          final List<HeadToHeadParticipantDTO> _tmpParticipantList;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPartnerparticipantList)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPartnerparticipantList);
          }
          // A NULL participant column leaves the list null without calling parsePlayers.
          _tmpParticipantList = _tmp == null ? null : dao.__converters.parsePlayers(_tmp);
          _tmpPartner = new SquadDTO(_tmpId_1,_tmpLeaderTeamId,_tmpStatus_1,_tmpParticipantList);
        } else {
          _tmpPartner = null;
        }
        final SquadDTO _tmpOpponent;
        // The opponent columns use the same rule: it is null only when all four are NULL.
        if (!(_cursor.isNull(_cursorIndexOfOpponentid) && _cursor.isNull(_cursorIndexOfOpponentleaderTeamId) && _cursor.isNull(_cursorIndexOfOpponentstatus) && _cursor.isNull(_cursorIndexOfOpponentparticipantList))) {
          final int _tmpId_2;
          _tmpId_2 = _cursor.getInt(_cursorIndexOfOpponentid);
          final int _tmpLeaderTeamId_1;
          _tmpLeaderTeamId_1 = _cursor.getInt(_cursorIndexOfOpponentleaderTeamId);
          final String _tmpStatus_2;
          if (_cursor.isNull(_cursorIndexOfOpponentstatus)) {
            _tmpStatus_2 = null;
          } else {
            _tmpStatus_2 = _cursor.getString(_cursorIndexOfOpponentstatus);
          }
          final List<HeadToHeadParticipantDTO> _tmpParticipantList_1;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfOpponentparticipantList)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfOpponentparticipantList);
          }
          _tmpParticipantList_1 = _tmp_1 == null ? null : dao.__converters.parsePlayers(_tmp_1);
          _tmpOpponent = new SquadDTO(_tmpId_2,_tmpLeaderTeamId_1,_tmpStatus_2,_tmpParticipantList_1);
        } else {
          _tmpOpponent = null;
        }
        final HeadToHeadResultDTO _tmpResult;
        // A result object is built if either of its two columns holds a value. Example:
        // winnerSquadId 3 with NULL confrontation JSON still yields a result with winnerSquadId 3.
        if (!(_cursor.isNull(_cursorIndexOfConfrontationList) && _cursor.isNull(_cursorIndexOfWinnerSquadId))) {
          List<HeadToHeadConfrontationDTO> _tmpConfrontationList;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfConfrontationList)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfConfrontationList);
          }
          _tmpConfrontationList = dao.__converters.itemListAdapter.fromJson(_tmp_2);
          // A null decoded list becomes an empty list, so the result's confrontation list is
          // non-null after this step.
          if (_tmpConfrontationList == null) {
            _tmpConfrontationList = CollectionsKt.emptyList();
          }
          if (_tmpConfrontationList == null) {
            throw new IllegalStateException("Expected non-null java.util.List<com.selvoro.cartolafc.room.competition.HeadToHeadConfrontationDTO>, but it was null.");
          }
          final int _tmpWinnerSquadId;
          // A NULL winner column reads as 0.
          _tmpWinnerSquadId = _cursor.getInt(_cursorIndexOfWinnerSquadId);
          _tmpResult = new HeadToHeadResultDTO(_tmpConfrontationList,_tmpWinnerSquadId);
        } else {
          _tmpResult = null;
        }
        // The arguments are positional and must stay in HeadToHeadDetailsDTO's constructor order;
        // a new column needs changes here, in the index list and in the insert binding.
        _item = new HeadToHeadDetailsDTO(_tmpId,_tmpTitle,_tmpDescription,_tmpOwnerTeamId,_tmpRule,_tmpStartRound,_tmpEndRound,_tmpStatus,_tmpType,_tmpCreateDate,_tmpPartner,_tmpOpponent,_tmpResult);
        _result.add(_item);
      }
      // Returning inside try still runs the finally block, so the cursor is closed before the list
      // reaches the caller.
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    _statement.release();
  }
}
