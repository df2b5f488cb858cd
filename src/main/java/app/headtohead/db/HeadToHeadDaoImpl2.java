/*
 * Implements HeadToHeadQueries over a Room database for the headtoheaddetails table. Writes go
 * through an INSERT OR REPLACE adapter that flattens each HeadToHeadDetailsDTO into twenty
 * columns. The nested squads and the result are spread over prefixed columns, and their lists are
 * stored as JSON; the read callables in this package reverse that mapping with the same
 * converters. Each write method first asserts it is not inside a suspending transaction, then runs
 * in its own begin/setSuccessful/end transaction, so a failure rolls back. Reads return LiveData
 * built by the invalidation tracker, which re-runs the query whenever the table changes.
 */
package app.headtohead.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.json.adapters.ModelJsonAdapters;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HeadToHeadDaoImpl2 implements HeadToHeadQueries {
  // The read callables query through this field, so they share the same database as the writes.
  public final RoomDatabase __db;

  // Both insertAll and update use this upsert adapter; Room prepares its statement and reuses it
  // across calls.
  public final androidx.room.EntityInsertionAdapter<HeadToHeadDetailsDTO> __insertAdapterOfHeadToHeadDetailsDTO;

  public final HeadToHeadDeleteByIdStatement __deleteByIdStatement;

  public final BooleanTableDeleteAllStatement __deleteAllStatement;

  // A single converter instance is shared by the insert binding and by both read callables, so
  // writes and reads use the same JSON format.
  public final ModelJsonAdapters __converters = new ModelJsonAdapters();

  public HeadToHeadDaoImpl2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHeadToHeadDetailsDTO = new androidx.room.EntityInsertionAdapter<HeadToHeadDetailsDTO>(__db) {
      @Override
      public final String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row's key overwrite that row,
        // which is why update reuses this adapter. The placeholder positions 1 to 20 must match
        // the bind indices below.
        return "INSERT OR REPLACE INTO `headtoheaddetails` (`id`,`title`,`description`,`ownerTeamId`,`rule`,`startRound`,`endRound`,`status`,`type`,`createDate`,`partnerid`,`partnerleaderTeamId`,`partnerstatus`,`partnerparticipantList`,`opponentid`,`opponentleaderTeamId`,`opponentstatus`,`opponentparticipantList`,`confrontationList`,`winnerSquadId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(final SupportSQLiteStatement statement,
          final HeadToHeadDetailsDTO value) {
        // Primitive int fields are bound directly. Nullable strings bind NULL explicitly because
        // bindString does not accept null.
        statement.bindLong(1, value.id);
        if (value.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.title);
        }
        if (value.description == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.description);
        }
        statement.bindLong(4, value.ownerTeamId);
        statement.bindLong(5, value.rule);
        statement.bindLong(6, value.startRound);
        statement.bindLong(7, value.endRound);
        if (value.status == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.status);
        }
        if (value.type == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.type);
        }
        if (value.createDate == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.createDate);
        }
        final SquadDTO _tmpPartner = value.partnerSquad;
        // A present partner fills columns 11 to 14. An absent one writes NULL to all four, which
        // the read callables turn back into a null partner.
        if (_tmpPartner != null) {
          statement.bindLong(11, _tmpPartner.id);
          statement.bindLong(12, _tmpPartner.leaderTeamId);
          if (_tmpPartner.status == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpPartner.status);
          }
          // The participant list is stored as JSON text from playerListAdapter, and reads decode
          // it with parsePlayers.
          final String _tmp = __converters.playerListAdapter.toJson(_tmpPartner.participantList);
          statement.bindString(14, _tmp);
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
        final SquadDTO _tmpOpponent = value.opponentSquad;
        // The opponent uses columns 15 to 18, with the same present/absent rule as the partner.
        if (_tmpOpponent != null) {
          statement.bindLong(15, _tmpOpponent.id);
          statement.bindLong(16, _tmpOpponent.leaderTeamId);
          if (_tmpOpponent.status == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpOpponent.status);
          }
          final String _tmp_1 = __converters.playerListAdapter.toJson(_tmpOpponent.participantList);
          statement.bindString(18, _tmp_1);
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
        final HeadToHeadResultDTO _tmpResult = value.resultDTO;
        // A present result stores its confrontation list as JSON in column 19 and the winner id in
        // column 20. An absent result writes NULL to both.
        if (_tmpResult != null) {
          final String _tmp_2 = __converters.itemListAdapter.toJson(_tmpResult.confrontationList);
          statement.bindString(19, _tmp_2);
          statement.bindLong(20, _tmpResult.winnerSquadId);
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
        }
      }
    };
    new HeadToHeadDeleteAdapter(__db);
    this.__deleteByIdStatement = new HeadToHeadDeleteByIdStatement(__db);
    // Shared statements compile their SQL once and are acquired and released around each use.
    this.__deleteAllStatement = new BooleanTableDeleteAllStatement(__db);
  }

  @Override
  public final void insertAll(final ArrayList<HeadToHeadDetailsDTO> headToHeadList) {
    // Room throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If any row fails, endTransaction without
      // setTransactionSuccessful rolls back every row of the batch.
      __insertAdapterOfHeadToHeadDetailsDTO.insert(headToHeadList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void update(final HeadToHeadDetailsDTO headToHead) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is an upsert: a DTO with no stored match is inserted rather than ignored.
      __insertAdapterOfHeadToHeadDetailsDTO.insert(headToHead);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts. Deleting an id that has no row changes
    // nothing and does not fail.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared pool after the transaction ends, even when the
      // delete throws.
      __deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public final void clear() {
    __db.assertNotSuspendingTransaction();
    // All rows are removed in one transaction, and the invalidation tracker then notifies LiveData
    // observing headtoheaddetails.
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public final LiveData getById(final int id) {
    final String _sql = "Select * from headtoheaddetails where id == ?";
    // This pooled query has one argument slot. Ownership passes to HeadToHeadByIdCallable, which
    // releases the query when it is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Because the LiveData observes the whole table name, it re-queries on any change to
    // headtoheaddetails, not only on changes to the row with this id.
    return __db.getInvalidationTracker().createLiveData(new String[] {"headtoheaddetails"}, new HeadToHeadByIdCallable(this, _statement));
  }

  @Override
  public final LiveData getFinishedHeadToHeads() {
    // The query has no arguments and returns only rows whose status is exactly 'F'; rows with a
    // NULL status are excluded.
    final String _sql = "Select * from headtoheaddetails where status == 'F'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"headtoheaddetails"}, new HeadToHeadListCallable(this, _statement));
  }
}
