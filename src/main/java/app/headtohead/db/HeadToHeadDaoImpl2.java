package app.headtohead.db;

import androidx.room.I_2;
import androidx.room.M_2;
import androidx.room.RoomDatabase;

import app.json.adapters.ModelJsonAdapters;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HeadToHeadDaoImpl2 implements HeadToHeadQueries {
  public final RoomDatabase __db;

  public final androidx.room.k_2<HeadToHeadDetailsDTO> __insertAdapterOfHeadToHeadDetailsDTO;

  public final HeadToHeadDeleteByIdStatement __deleteByIdStatement;

  public final BooleanTableDeleteAllStatement __deleteAllStatement;

  public final ModelJsonAdapters __converters = new ModelJsonAdapters();

  public HeadToHeadDaoImpl2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHeadToHeadDetailsDTO = new androidx.room.k_2<HeadToHeadDetailsDTO>(__db) {
      @Override
      public final String createQuery() {
        // This column order sets the slot numbers used in bind. Slots 11-14 hold the partner,
        // 15-18 the opponent, and 19-20 the result.
        return "INSERT OR REPLACE INTO `headtoheaddetails` (`id`,`title`,`description`,`ownerTeamId`,`rule`,`startRound`,`endRound`,`status`,`type`,`createDate`,`partnerid`,`partnerleaderTeamId`,`partnerstatus`,`partnerparticipantList`,`opponentid`,`opponentleaderTeamId`,`opponentstatus`,`opponentparticipantList`,`confrontationList`,`winnerSquadId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(final J0.f_2 statement,
          final HeadToHeadDetailsDTO value) {
        statement.S0(1, value.id);
        if (value.title == null) {
          statement.o1(2);
        } else {
          statement.C0(2, value.title);
        }
        if (value.description == null) {
          statement.o1(3);
        } else {
          statement.C0(3, value.description);
        }
        statement.S0(4, value.ownerTeamId);
        statement.S0(5, value.rule);
        statement.S0(6, value.startRound);
        statement.S0(7, value.endRound);
        if (value.status == null) {
          statement.o1(8);
        } else {
          statement.C0(8, value.status);
        }
        if (value.type == null) {
          statement.o1(9);
        } else {
          statement.C0(9, value.type);
        }
        if (value.createDate == null) {
          statement.o1(10);
        } else {
          statement.C0(10, value.createDate);
        }
        // The read side treats a partner as absent only when all four slots 11-14 are null. These
        // four calls must therefore stay together as a group.
        final SquadDTO _tmpPartner = value.partner;
        if (_tmpPartner != null) {
          statement.S0(11, _tmpPartner.id);
          statement.S0(12, _tmpPartner.leaderTeamId);
          if (_tmpPartner.status == null) {
            statement.o1(13);
          } else {
            statement.C0(13, _tmpPartner.status);
          }
          final String _tmp = __converters.playerListAdapter.f(_tmpPartner.participantList);
          statement.C0(14, _tmp);
        } else {
          statement.o1(11);
          statement.o1(12);
          statement.o1(13);
          statement.o1(14);
        }
        // Slots 15-18 follow the same all-or-nothing rule as the partner, this time for the
        // opponent.
        final SquadDTO _tmpOpponent = value.opponent;
        if (_tmpOpponent != null) {
          statement.S0(15, _tmpOpponent.id);
          statement.S0(16, _tmpOpponent.leaderTeamId);
          if (_tmpOpponent.status == null) {
            statement.o1(17);
          } else {
            statement.C0(17, _tmpOpponent.status);
          }
          final String _tmp_1 = __converters.playerListAdapter.f(_tmpOpponent.participantList);
          statement.C0(18, _tmp_1);
        } else {
          statement.o1(15);
          statement.o1(16);
          statement.o1(17);
          statement.o1(18);
        }
        // The readers rebuild a result when either confrontationList or winnerSquadId is non-null.
        final HeadToHeadResultDTO _tmpResult = value.result;
        if (_tmpResult != null) {
          final String _tmp_2 = __converters.itemListAdapter.f(_tmpResult.confrontationList);
          statement.C0(19, _tmp_2);
          statement.S0(20, _tmpResult.winnerSquadId);
        } else {
          statement.o1(19);
          statement.o1(20);
        }
      }
    };
    new HeadToHeadDeleteAdapter(__db);
    this.__deleteByIdStatement = new HeadToHeadDeleteByIdStatement(__db);
    this.__deleteAllStatement = new BooleanTableDeleteAllStatement(__db);
  }

  @Override
  public final void insertAll(final ArrayList<HeadToHeadDetailsDTO> headToHeadList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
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
      __insertAdapterOfHeadToHeadDetailsDTO.insert(headToHead);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts. It is handed back in finally,
    // after endTransaction, even when execution throws.
    final J0.f_2 _stmt = __deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.S0(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.y();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public final void clear() {
    __db.assertNotSuspendingTransaction();
    final J0.f_2 _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.y();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public final M_2 getById(final int id) {
    final String _sql = "Select * from headtoheaddetails where id == ?";
    // The callable keeps _statement and releases it later, so it is not released here.
    final I_2 _statement = I_2.l(1, _sql);
    int _argIndex = 1;
    _statement.S0(_argIndex, id);
    return __db.getInvalidationTracker().b(new String[] {"headtoheaddetails"}, new HeadToHeadByIdCallable(this, _statement));
  }

  @Override
  public final M_2 getFinishedHeadToHeads() {
    // This matches only rows whose status is exactly 'F', with no argument bound.
    final String _sql = "Select * from headtoheaddetails where status == 'F'";
    final I_2 _statement = I_2.l(0, _sql);
    return __db.getInvalidationTracker().b(new String[] {"headtoheaddetails"}, new HeadToHeadListCallable(this, _statement));
  }
}
