/*
 * Stores and reads team records in the SQLite table `teams` through Room, converting between table
 * rows and TeamInfoDTO objects. Writes pass through an insertion adapter, an update adapter or one
 * of two shared DELETE statements, and each runs inside its own transaction on the single
 * RoomDatabase the class holds. Reads look up all 29 columns by name and rebuild one TeamInfoDTO
 * per row; booleans are stored as 1 or 0, and the nullable roundTeamId is kept apart from 0. The
 * LiveData readers register an invalidation observer on `teams` on their first computation, so any
 * write made through this class makes active observers re-run their query. The column order in the
 * INSERT and UPDATE text must match the bind indexes and the TeamInfoDTO constructor argument
 * order exactly.
 */
package com.selvoro.cartolafc.room.team;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements TeamDAO on one RoomDatabase. The adapter and statement fields are declared with raw
 * types, so calls such as insert(entity) and handle(entity) are unchecked, and the annotation
 * silences those warnings.
 */
@SuppressWarnings("unchecked")
public final class TeamDAO_Impl implements TeamDAO {
  /**
   * Database that every method here runs on. It opens transactions for writes, executes queries
   * for reads, supplies the executor for LiveData recomputation and owns the invalidation tracker
   * that announces changes to `teams`.
   */
  private final RoomDatabase __db;

  /**
   * Writes TeamInfoDTO rows with INSERT OR REPLACE. It is built once in the constructor and reused
   * by save and saveAll, so the compiled statement is shared rather than prepared on every call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTeamInfoDTO;

  /**
   * Rewrites an existing row matched by id and is used only by update. handle() binds the entity,
   * executes the UPDATE and returns the number of rows changed.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTeamInfoDTO;

  /**
   * Reusable DELETE for rows whose facebookFriend column is 1. Callers must acquire it and release
   * it afterwards so the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFacebookFriends;

  /**
   * Same acquire/release contract as the statement above, but for rows whose followingFriend
   * column is 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFollowingFriends;

  /**
   * Only stores the database and builds the four write helpers. No SQL runs here, because each
   * helper supplies its text through createQuery when it first needs a compiled statement.
   */
  public TeamDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamInfoDTO = new EntityInsertionAdapter<TeamInfoDTO>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: when the new row collides with an existing one on a unique or primary
        // key, SQLite deletes the old row and inserts this one, so save also overwrites existing
        // teams. The columns are listed in the order of placeholders 1 to 29 used by bind below.
        return "INSERT OR REPLACE INTO `teams`(`id`,`clubId`,`slug`,`name`,`playerName`,`isPro`,`isSimplified`,`roundTeamId`,`profilePicture`,`proRaffleToken`,`firstSeason`,`facebookFriend`,`followingFriend`,`shieldType`,`shieldPrintType`,`shieldDecorationType`,`shieldBackgroundColor`,`shieldBorderColor`,`shieldPrintPrimaryColor`,`shieldPrintSecondaryColor`,`shirtType`,`shirtPrintType`,`shirtColor`,`shirtPrintPrimaryColor`,`shirtPrintSecondaryColor`,`sponsorChestId`,`sponsorArmId`,`shieldPicture`,`shirtPicture`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 29 in the column order of the INSERT text. If a column moves in
      // the SQL but its bind call does not, values are silently written into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, TeamInfoDTO value) {
        // Slots 1 and 2 take id and clubId directly. The update adapter also matches rows on this
        // id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getClubId());
        // Reference fields are checked for null and written as SQL NULL, because bindString
        // rejects a null value. The same pattern repeats for every String field below.
        if (value.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlug());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPlayerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlayerName());
        }
        // Booleans have no SQL type of their own, so they are stored as integers. For example,
        // isPro true binds 1 and isSimplified false binds 0, and the readers turn any non-zero
        // value back into true.
        final int _tmp;
        _tmp = value.isPro() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSimplified() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // roundTeamId is a nullable Integer. Null is written as SQL NULL instead of being unboxed
        // into bindLong, which would throw, so the readers can tell a missing value from 0.
        if (value.getRoundTeamId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getRoundTeamId());
        }
        if (value.getProfilePicture() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfilePicture());
        }
        if (value.getProRaffleToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProRaffleToken());
        }
        // Numeric fields such as firstSeason are bound as they come, with no null check.
        stmt.bindLong(11, value.getFirstSeason());
        final int _tmp_2;
        // facebookFriend and followingFriend are stored as 1 or 0. The filtered queries and both
        // DELETE statements test these columns with == 1, which matches exactly the rows written
        // with true.
        _tmp_2 = value.getFacebookFriend() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getFollowingFriend() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        // Slots 14 to 16, 21, 22, 26 and 27 take the integer type and sponsor fields as they are.
        // The color and picture fields between them follow the null-to-NULL rule.
        stmt.bindLong(14, value.getShieldType());
        stmt.bindLong(15, value.getShieldPrintType());
        stmt.bindLong(16, value.getShieldDecorationType());
        if (value.getShieldBackgroundColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getShieldBackgroundColor());
        }
        if (value.getShieldBorderColor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getShieldBorderColor());
        }
        if (value.getShieldPrintPrimaryColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getShieldPrintPrimaryColor());
        }
        if (value.getShieldPrintSecondaryColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShieldPrintSecondaryColor());
        }
        stmt.bindLong(21, value.getShirtType());
        stmt.bindLong(22, value.getShirtPrintType());
        if (value.getShirtColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getShirtColor());
        }
        if (value.getShirtPrintPrimaryColor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShirtPrintPrimaryColor());
        }
        if (value.getShirtPrintSecondaryColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getShirtPrintSecondaryColor());
        }
        stmt.bindLong(26, value.getSponsorChestId());
        stmt.bindLong(27, value.getSponsorArmId());
        if (value.getShieldPicture() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getShieldPicture());
        }
        if (value.getShirtPicture() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getShirtPicture());
        }
      }
    };
    // Builds the UPDATE adapter. Its bind repeats the insert layout for slots 1 to 29 and adds the
    // key for the WHERE clause as slot 30.
    this.__updateAdapterOfTeamInfoDTO = new EntityDeletionOrUpdateAdapter<TeamInfoDTO>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a constraint violation stops this statement with an error, and update()
        // then ends its transaction without marking it successful. If no row has the given id,
        // nothing changes and no error is raised. The id column is also reassigned, but only to
        // the same value the WHERE clause matches.
        return "UPDATE OR ABORT `teams` SET `id` = ?,`clubId` = ?,`slug` = ?,`name` = ?,`playerName` = ?,`isPro` = ?,`isSimplified` = ?,`roundTeamId` = ?,`profilePicture` = ?,`proRaffleToken` = ?,`firstSeason` = ?,`facebookFriend` = ?,`followingFriend` = ?,`shieldType` = ?,`shieldPrintType` = ?,`shieldDecorationType` = ?,`shieldBackgroundColor` = ?,`shieldBorderColor` = ?,`shieldPrintPrimaryColor` = ?,`shieldPrintSecondaryColor` = ?,`shirtType` = ?,`shirtPrintType` = ?,`shirtColor` = ?,`shirtPrintPrimaryColor` = ?,`shirtPrintSecondaryColor` = ?,`sponsorChestId` = ?,`sponsorArmId` = ?,`shieldPicture` = ?,`shirtPicture` = ? WHERE `id` = ?";
      }

      // Same column-to-slot mapping as the insertion adapter's bind. A change to one must be
      // mirrored in the other and in the SQL text of both.
      @Override
      public void bind(SupportSQLiteStatement stmt, TeamInfoDTO value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getClubId());
        if (value.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlug());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPlayerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlayerName());
        }
        final int _tmp;
        _tmp = value.isPro() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSimplified() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getRoundTeamId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getRoundTeamId());
        }
        if (value.getProfilePicture() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfilePicture());
        }
        if (value.getProRaffleToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProRaffleToken());
        }
        stmt.bindLong(11, value.getFirstSeason());
        final int _tmp_2;
        _tmp_2 = value.getFacebookFriend() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getFollowingFriend() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        stmt.bindLong(14, value.getShieldType());
        stmt.bindLong(15, value.getShieldPrintType());
        stmt.bindLong(16, value.getShieldDecorationType());
        if (value.getShieldBackgroundColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getShieldBackgroundColor());
        }
        if (value.getShieldBorderColor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getShieldBorderColor());
        }
        if (value.getShieldPrintPrimaryColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getShieldPrintPrimaryColor());
        }
        if (value.getShieldPrintSecondaryColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShieldPrintSecondaryColor());
        }
        stmt.bindLong(21, value.getShirtType());
        stmt.bindLong(22, value.getShirtPrintType());
        if (value.getShirtColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getShirtColor());
        }
        if (value.getShirtPrintPrimaryColor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShirtPrintPrimaryColor());
        }
        if (value.getShirtPrintSecondaryColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getShirtPrintSecondaryColor());
        }
        stmt.bindLong(26, value.getSponsorChestId());
        stmt.bindLong(27, value.getSponsorArmId());
        if (value.getShieldPicture() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getShieldPicture());
        }
        if (value.getShirtPicture() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getShirtPicture());
        }
        // Slot 30 is the WHERE key. For an entity with id 42, slots 1 and 30 both receive 42,
        // giving SET id = 42 ... WHERE id = 42, so the row keeps its key.
        stmt.bindLong(30, value.getId());
      }
    };
    // Shared DELETE for rows flagged in facebookFriend. It has no placeholders, so the acquired
    // statement can be executed without binding anything.
    this.__preparedStmtOfDeleteFacebookFriends = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM teams where facebookFriend == 1";
        return _query;
      }
    };
    // Removes rows flagged in followingFriend. A row with both flags set is removed by either of
    // the two delete statements.
    this.__preparedStmtOfDeleteFollowingFriends = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM teams where followingFriend == 1";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one team row inside a transaction. If the insert throws, the exception
   * reaches the caller and the transaction is rolled back.
   */
  @Override
  public void save(final TeamInfoDTO entity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamInfoDTO.insert(entity);
      // Must come after the insert and before endTransaction, because only a transaction marked
      // successful is committed when it ends.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is closed on every path. Without the
      // success mark above, ending the transaction discards the insert.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so either every row is stored or, if any insert
   * throws, none is. An empty list writes nothing and commits an empty transaction. Each element
   * goes through INSERT OR REPLACE, so when two entries share a key the one later in the list
   * remains.
   */
  @Override
  public void saveAll(final List<TeamInfoDTO> entities) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamInfoDTO.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites, inside a transaction, the row whose id equals the entity's id. The row count
   * returned by handle is discarded, so the caller cannot tell whether any row matched.
   */
  @Override
  public void update(final TeamInfoDTO entity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTeamInfoDTO.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose facebookFriend is 1 and reports nothing about how many rows were
   * removed.
   */
  @Override
  public void deleteFacebookFriends() {
    // The shared statement is taken before the transaction starts and returned in the finally
    // block, so it goes back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFacebookFriends.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, and that value is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement even when the delete throws. If this were
      // skipped, the shared statement would stay marked as in use and later calls would have to
      // compile a fresh one.
      __preparedStmtOfDeleteFacebookFriends.release(_stmt);
    }
  }

  /**
   * Same transaction and acquire/release sequence as deleteFacebookFriends, applied to rows whose
   * followingFriend is 1.
   */
  @Override
  public void deleteFollowingFriends() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFollowingFriends.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFollowingFriends.release(_stmt);
    }
  }

  /**
   * Returns a LiveData over every row of teams, and nothing is read at this point. The query runs
   * when the LiveData computes: first when it becomes active, then again after each invalidation.
   */
  @Override
  public LiveData<List<TeamInfoDTO>> getAll() {
    final String _sql = "Select * from teams";
    // Takes a pooled query object with zero arguments. It is kept for the lifetime of the returned
    // LiveData and reused by every recomputation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData handles the threading: compute() runs on the database's query executor,
    // and getLiveData() at the end hands back the LiveData that receives each result.
    return new ComputableLiveData<List<TeamInfoDTO>>(__db.getQueryExecutor()) {
      // Strong reference to the table observer. The tracker holds the observer only weakly, so
      // this field keeps it alive while the LiveData exists.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TeamInfoDTO> compute() {
        // The observer is created lazily on the first compute and registered once. Later
        // recomputations skip this block.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("teams") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to teams marks the value stale. compute then runs again on the query
              // executor, and the new list is delivered to active observers.
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not keep this LiveData reachable after its
          // users drop it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Reads all matching rows with the pooled statement. The cursor must be closed, and the
        // finally block below does that even if mapping throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are located by name rather than position, so the column order of SELECT * does
          // not matter. If a column is missing, getColumnIndexOrThrow throws
          // IllegalArgumentException and the whole read fails.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClubId = _cursor.getColumnIndexOrThrow("clubId");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("playerName");
          final int _cursorIndexOfIsPro = _cursor.getColumnIndexOrThrow("isPro");
          final int _cursorIndexOfIsSimplified = _cursor.getColumnIndexOrThrow("isSimplified");
          final int _cursorIndexOfRoundTeamId = _cursor.getColumnIndexOrThrow("roundTeamId");
          final int _cursorIndexOfProfilePicture = _cursor.getColumnIndexOrThrow("profilePicture");
          final int _cursorIndexOfProRaffleToken = _cursor.getColumnIndexOrThrow("proRaffleToken");
          final int _cursorIndexOfFirstSeason = _cursor.getColumnIndexOrThrow("firstSeason");
          final int _cursorIndexOfFacebookFriend = _cursor.getColumnIndexOrThrow("facebookFriend");
          final int _cursorIndexOfFollowingFriend = _cursor.getColumnIndexOrThrow("followingFriend");
          final int _cursorIndexOfShieldType = _cursor.getColumnIndexOrThrow("shieldType");
          final int _cursorIndexOfShieldPrintType = _cursor.getColumnIndexOrThrow("shieldPrintType");
          final int _cursorIndexOfShieldDecorationType = _cursor.getColumnIndexOrThrow("shieldDecorationType");
          final int _cursorIndexOfShieldBackgroundColor = _cursor.getColumnIndexOrThrow("shieldBackgroundColor");
          final int _cursorIndexOfShieldBorderColor = _cursor.getColumnIndexOrThrow("shieldBorderColor");
          final int _cursorIndexOfShieldPrintPrimaryColor = _cursor.getColumnIndexOrThrow("shieldPrintPrimaryColor");
          final int _cursorIndexOfShieldPrintSecondaryColor = _cursor.getColumnIndexOrThrow("shieldPrintSecondaryColor");
          final int _cursorIndexOfShirtType = _cursor.getColumnIndexOrThrow("shirtType");
          final int _cursorIndexOfShirtPrintType = _cursor.getColumnIndexOrThrow("shirtPrintType");
          final int _cursorIndexOfShirtColor = _cursor.getColumnIndexOrThrow("shirtColor");
          final int _cursorIndexOfShirtPrintPrimaryColor = _cursor.getColumnIndexOrThrow("shirtPrintPrimaryColor");
          final int _cursorIndexOfShirtPrintSecondaryColor = _cursor.getColumnIndexOrThrow("shirtPrintSecondaryColor");
          final int _cursorIndexOfSponsorChestId = _cursor.getColumnIndexOrThrow("sponsorChestId");
          final int _cursorIndexOfSponsorArmId = _cursor.getColumnIndexOrThrow("sponsorArmId");
          final int _cursorIndexOfShieldPicture = _cursor.getColumnIndexOrThrow("shieldPicture");
          final int _cursorIndexOfShirtPicture = _cursor.getColumnIndexOrThrow("shirtPicture");
          // Sized to the row count. An empty table yields an empty list, not null.
          final List<TeamInfoDTO> _result = new ArrayList<TeamInfoDTO>(_cursor.getCount());
          // Builds one TeamInfoDTO per row in cursor order. The query has no ORDER BY, so that
          // order is whatever SQLite returns.
          while(_cursor.moveToNext()) {
            final TeamInfoDTO _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpClubId;
            _tmpClubId = _cursor.getInt(_cursorIndexOfClubId);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            final boolean _tmpIsPro;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPro);
            // Reverses the 1/0 storage: any non-zero integer becomes true, so a stored 2 would
            // also read as true.
            _tmpIsPro = _tmp != 0;
            final boolean _tmpIsSimplified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSimplified);
            _tmpIsSimplified = _tmp_1 != 0;
            final Integer _tmpRoundTeamId;
            // Checked before reading, because getInt on a NULL column yields 0. Without this
            // check, a missing roundTeamId would turn into an id of 0 that looks real.
            if (_cursor.isNull(_cursorIndexOfRoundTeamId)) {
              _tmpRoundTeamId = null;
            } else {
              _tmpRoundTeamId = _cursor.getInt(_cursorIndexOfRoundTeamId);
            }
            final String _tmpProfilePicture;
            // getString returns null for a NULL column, so nullable strings round-trip without an
            // explicit check.
            _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
            final String _tmpProRaffleToken;
            _tmpProRaffleToken = _cursor.getString(_cursorIndexOfProRaffleToken);
            final int _tmpFirstSeason;
            // Non-nullable ints are read with getInt directly, so a NULL stored in one of these
            // columns would come back as 0.
            _tmpFirstSeason = _cursor.getInt(_cursorIndexOfFirstSeason);
            final boolean _tmpFacebookFriend;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFacebookFriend);
            _tmpFacebookFriend = _tmp_2 != 0;
            final boolean _tmpFollowingFriend;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFollowingFriend);
            _tmpFollowingFriend = _tmp_3 != 0;
            final int _tmpShieldType;
            _tmpShieldType = _cursor.getInt(_cursorIndexOfShieldType);
            final int _tmpShieldPrintType;
            _tmpShieldPrintType = _cursor.getInt(_cursorIndexOfShieldPrintType);
            final int _tmpShieldDecorationType;
            _tmpShieldDecorationType = _cursor.getInt(_cursorIndexOfShieldDecorationType);
            final String _tmpShieldBackgroundColor;
            _tmpShieldBackgroundColor = _cursor.getString(_cursorIndexOfShieldBackgroundColor);
            final String _tmpShieldBorderColor;
            _tmpShieldBorderColor = _cursor.getString(_cursorIndexOfShieldBorderColor);
            final String _tmpShieldPrintPrimaryColor;
            _tmpShieldPrintPrimaryColor = _cursor.getString(_cursorIndexOfShieldPrintPrimaryColor);
            final String _tmpShieldPrintSecondaryColor;
            _tmpShieldPrintSecondaryColor = _cursor.getString(_cursorIndexOfShieldPrintSecondaryColor);
            final int _tmpShirtType;
            _tmpShirtType = _cursor.getInt(_cursorIndexOfShirtType);
            final int _tmpShirtPrintType;
            _tmpShirtPrintType = _cursor.getInt(_cursorIndexOfShirtPrintType);
            final String _tmpShirtColor;
            _tmpShirtColor = _cursor.getString(_cursorIndexOfShirtColor);
            final String _tmpShirtPrintPrimaryColor;
            _tmpShirtPrintPrimaryColor = _cursor.getString(_cursorIndexOfShirtPrintPrimaryColor);
            final String _tmpShirtPrintSecondaryColor;
            _tmpShirtPrintSecondaryColor = _cursor.getString(_cursorIndexOfShirtPrintSecondaryColor);
            final int _tmpSponsorChestId;
            _tmpSponsorChestId = _cursor.getInt(_cursorIndexOfSponsorChestId);
            final int _tmpSponsorArmId;
            _tmpSponsorArmId = _cursor.getInt(_cursorIndexOfSponsorArmId);
            final String _tmpShieldPicture;
            _tmpShieldPicture = _cursor.getString(_cursorIndexOfShieldPicture);
            final String _tmpShirtPicture;
            _tmpShirtPicture = _cursor.getString(_cursorIndexOfShirtPicture);
            // Arguments follow the constructor's parameter order, which matches the column order.
            // A reordered constructor must be matched here and in the four other read methods.
            _item = new TeamInfoDTO(_tmpId,_tmpClubId,_tmpSlug,_tmpName,_tmpPlayerName,_tmpIsPro,_tmpIsSimplified,_tmpRoundTeamId,_tmpProfilePicture,_tmpProRaffleToken,_tmpFirstSeason,_tmpFacebookFriend,_tmpFollowingFriend,_tmpShieldType,_tmpShieldPrintType,_tmpShieldDecorationType,_tmpShieldBackgroundColor,_tmpShieldBorderColor,_tmpShieldPrintPrimaryColor,_tmpShieldPrintSecondaryColor,_tmpShirtType,_tmpShirtPrintType,_tmpShirtColor,_tmpShirtPrintPrimaryColor,_tmpShirtPrintSecondaryColor,_tmpSponsorChestId,_tmpSponsorArmId,_tmpShieldPicture,_tmpShirtPicture);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on every path, including when a column lookup or a row conversion
          // throws.
          _cursor.close();
        }
      }

      // Every recomputation shares the pooled query, so it returns to the pool only when the
      // garbage collector finalizes this object, not after each read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<TeamInfoDTO>> getFacebookFriends() {
    // Same LiveData pattern as getAll, filtered to rows whose facebookFriend is 1.
    final String _sql = "Select * from teams where facebookFriend == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Uses the database's query executor, so the filtered read happens off the caller's thread.
    return new ComputableLiveData<List<TeamInfoDTO>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TeamInfoDTO> compute() {
        if (_observer == null) {
          // Observes the whole teams table. A write to any team row, flagged or not, triggers a
          // new query of this filtered list.
          _observer = new InvalidationTracker.Observer("teams") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Reuses the same pooled statement each time this runs. It has no arguments to bind, so it
        // is ready as acquired.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClubId = _cursor.getColumnIndexOrThrow("clubId");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("playerName");
          final int _cursorIndexOfIsPro = _cursor.getColumnIndexOrThrow("isPro");
          final int _cursorIndexOfIsSimplified = _cursor.getColumnIndexOrThrow("isSimplified");
          final int _cursorIndexOfRoundTeamId = _cursor.getColumnIndexOrThrow("roundTeamId");
          final int _cursorIndexOfProfilePicture = _cursor.getColumnIndexOrThrow("profilePicture");
          final int _cursorIndexOfProRaffleToken = _cursor.getColumnIndexOrThrow("proRaffleToken");
          final int _cursorIndexOfFirstSeason = _cursor.getColumnIndexOrThrow("firstSeason");
          final int _cursorIndexOfFacebookFriend = _cursor.getColumnIndexOrThrow("facebookFriend");
          final int _cursorIndexOfFollowingFriend = _cursor.getColumnIndexOrThrow("followingFriend");
          final int _cursorIndexOfShieldType = _cursor.getColumnIndexOrThrow("shieldType");
          final int _cursorIndexOfShieldPrintType = _cursor.getColumnIndexOrThrow("shieldPrintType");
          final int _cursorIndexOfShieldDecorationType = _cursor.getColumnIndexOrThrow("shieldDecorationType");
          final int _cursorIndexOfShieldBackgroundColor = _cursor.getColumnIndexOrThrow("shieldBackgroundColor");
          final int _cursorIndexOfShieldBorderColor = _cursor.getColumnIndexOrThrow("shieldBorderColor");
          final int _cursorIndexOfShieldPrintPrimaryColor = _cursor.getColumnIndexOrThrow("shieldPrintPrimaryColor");
          final int _cursorIndexOfShieldPrintSecondaryColor = _cursor.getColumnIndexOrThrow("shieldPrintSecondaryColor");
          final int _cursorIndexOfShirtType = _cursor.getColumnIndexOrThrow("shirtType");
          final int _cursorIndexOfShirtPrintType = _cursor.getColumnIndexOrThrow("shirtPrintType");
          final int _cursorIndexOfShirtColor = _cursor.getColumnIndexOrThrow("shirtColor");
          final int _cursorIndexOfShirtPrintPrimaryColor = _cursor.getColumnIndexOrThrow("shirtPrintPrimaryColor");
          final int _cursorIndexOfShirtPrintSecondaryColor = _cursor.getColumnIndexOrThrow("shirtPrintSecondaryColor");
          final int _cursorIndexOfSponsorChestId = _cursor.getColumnIndexOrThrow("sponsorChestId");
          final int _cursorIndexOfSponsorArmId = _cursor.getColumnIndexOrThrow("sponsorArmId");
          final int _cursorIndexOfShieldPicture = _cursor.getColumnIndexOrThrow("shieldPicture");
          final int _cursorIndexOfShirtPicture = _cursor.getColumnIndexOrThrow("shirtPicture");
          // Holds an empty list when no row carries the flag, for example right after
          // deleteFacebookFriends.
          final List<TeamInfoDTO> _result = new ArrayList<TeamInfoDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TeamInfoDTO _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpClubId;
            _tmpClubId = _cursor.getInt(_cursorIndexOfClubId);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            final boolean _tmpIsPro;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPro);
            _tmpIsPro = _tmp != 0;
            final boolean _tmpIsSimplified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSimplified);
            _tmpIsSimplified = _tmp_1 != 0;
            final Integer _tmpRoundTeamId;
            if (_cursor.isNull(_cursorIndexOfRoundTeamId)) {
              _tmpRoundTeamId = null;
            } else {
              _tmpRoundTeamId = _cursor.getInt(_cursorIndexOfRoundTeamId);
            }
            final String _tmpProfilePicture;
            _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
            final String _tmpProRaffleToken;
            _tmpProRaffleToken = _cursor.getString(_cursorIndexOfProRaffleToken);
            final int _tmpFirstSeason;
            _tmpFirstSeason = _cursor.getInt(_cursorIndexOfFirstSeason);
            final boolean _tmpFacebookFriend;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFacebookFriend);
            _tmpFacebookFriend = _tmp_2 != 0;
            final boolean _tmpFollowingFriend;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFollowingFriend);
            _tmpFollowingFriend = _tmp_3 != 0;
            final int _tmpShieldType;
            _tmpShieldType = _cursor.getInt(_cursorIndexOfShieldType);
            final int _tmpShieldPrintType;
            _tmpShieldPrintType = _cursor.getInt(_cursorIndexOfShieldPrintType);
            final int _tmpShieldDecorationType;
            _tmpShieldDecorationType = _cursor.getInt(_cursorIndexOfShieldDecorationType);
            final String _tmpShieldBackgroundColor;
            _tmpShieldBackgroundColor = _cursor.getString(_cursorIndexOfShieldBackgroundColor);
            final String _tmpShieldBorderColor;
            _tmpShieldBorderColor = _cursor.getString(_cursorIndexOfShieldBorderColor);
            final String _tmpShieldPrintPrimaryColor;
            _tmpShieldPrintPrimaryColor = _cursor.getString(_cursorIndexOfShieldPrintPrimaryColor);
            final String _tmpShieldPrintSecondaryColor;
            _tmpShieldPrintSecondaryColor = _cursor.getString(_cursorIndexOfShieldPrintSecondaryColor);
            final int _tmpShirtType;
            _tmpShirtType = _cursor.getInt(_cursorIndexOfShirtType);
            final int _tmpShirtPrintType;
            _tmpShirtPrintType = _cursor.getInt(_cursorIndexOfShirtPrintType);
            final String _tmpShirtColor;
            _tmpShirtColor = _cursor.getString(_cursorIndexOfShirtColor);
            final String _tmpShirtPrintPrimaryColor;
            _tmpShirtPrintPrimaryColor = _cursor.getString(_cursorIndexOfShirtPrintPrimaryColor);
            final String _tmpShirtPrintSecondaryColor;
            _tmpShirtPrintSecondaryColor = _cursor.getString(_cursorIndexOfShirtPrintSecondaryColor);
            final int _tmpSponsorChestId;
            _tmpSponsorChestId = _cursor.getInt(_cursorIndexOfSponsorChestId);
            final int _tmpSponsorArmId;
            _tmpSponsorArmId = _cursor.getInt(_cursorIndexOfSponsorArmId);
            final String _tmpShieldPicture;
            _tmpShieldPicture = _cursor.getString(_cursorIndexOfShieldPicture);
            final String _tmpShirtPicture;
            _tmpShirtPicture = _cursor.getString(_cursorIndexOfShirtPicture);
            // Built from the same 29 values in the same order as in getAll.
            _item = new TeamInfoDTO(_tmpId,_tmpClubId,_tmpSlug,_tmpName,_tmpPlayerName,_tmpIsPro,_tmpIsSimplified,_tmpRoundTeamId,_tmpProfilePicture,_tmpProRaffleToken,_tmpFirstSeason,_tmpFacebookFriend,_tmpFollowingFriend,_tmpShieldType,_tmpShieldPrintType,_tmpShieldDecorationType,_tmpShieldBackgroundColor,_tmpShieldBorderColor,_tmpShieldPrintPrimaryColor,_tmpShieldPrintSecondaryColor,_tmpShirtType,_tmpShirtPrintType,_tmpShirtColor,_tmpShirtPrintPrimaryColor,_tmpShirtPrintSecondaryColor,_tmpSponsorChestId,_tmpSponsorArmId,_tmpShieldPicture,_tmpShirtPicture);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once this computing object is collected, as in getAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Follows the getAll pattern, limited to rows whose followingFriend is 1. deleteFollowingFriends
   * empties this list.
   */
  @Override
  public LiveData<List<TeamInfoDTO>> getFollowingFriends() {
    final String _sql = "Select * from teams where followingFriend == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<TeamInfoDTO>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TeamInfoDTO> compute() {
        if (_observer == null) {
          // Watches all of teams, not only the flagged rows, so writes to unrelated teams also
          // cause a fresh query.
          _observer = new InvalidationTracker.Observer("teams") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query and mapping are the same as in getAll apart from the WHERE clause held in the
        // pooled statement.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClubId = _cursor.getColumnIndexOrThrow("clubId");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("playerName");
          final int _cursorIndexOfIsPro = _cursor.getColumnIndexOrThrow("isPro");
          final int _cursorIndexOfIsSimplified = _cursor.getColumnIndexOrThrow("isSimplified");
          final int _cursorIndexOfRoundTeamId = _cursor.getColumnIndexOrThrow("roundTeamId");
          final int _cursorIndexOfProfilePicture = _cursor.getColumnIndexOrThrow("profilePicture");
          final int _cursorIndexOfProRaffleToken = _cursor.getColumnIndexOrThrow("proRaffleToken");
          final int _cursorIndexOfFirstSeason = _cursor.getColumnIndexOrThrow("firstSeason");
          final int _cursorIndexOfFacebookFriend = _cursor.getColumnIndexOrThrow("facebookFriend");
          final int _cursorIndexOfFollowingFriend = _cursor.getColumnIndexOrThrow("followingFriend");
          final int _cursorIndexOfShieldType = _cursor.getColumnIndexOrThrow("shieldType");
          final int _cursorIndexOfShieldPrintType = _cursor.getColumnIndexOrThrow("shieldPrintType");
          final int _cursorIndexOfShieldDecorationType = _cursor.getColumnIndexOrThrow("shieldDecorationType");
          final int _cursorIndexOfShieldBackgroundColor = _cursor.getColumnIndexOrThrow("shieldBackgroundColor");
          final int _cursorIndexOfShieldBorderColor = _cursor.getColumnIndexOrThrow("shieldBorderColor");
          final int _cursorIndexOfShieldPrintPrimaryColor = _cursor.getColumnIndexOrThrow("shieldPrintPrimaryColor");
          final int _cursorIndexOfShieldPrintSecondaryColor = _cursor.getColumnIndexOrThrow("shieldPrintSecondaryColor");
          final int _cursorIndexOfShirtType = _cursor.getColumnIndexOrThrow("shirtType");
          final int _cursorIndexOfShirtPrintType = _cursor.getColumnIndexOrThrow("shirtPrintType");
          final int _cursorIndexOfShirtColor = _cursor.getColumnIndexOrThrow("shirtColor");
          final int _cursorIndexOfShirtPrintPrimaryColor = _cursor.getColumnIndexOrThrow("shirtPrintPrimaryColor");
          final int _cursorIndexOfShirtPrintSecondaryColor = _cursor.getColumnIndexOrThrow("shirtPrintSecondaryColor");
          final int _cursorIndexOfSponsorChestId = _cursor.getColumnIndexOrThrow("sponsorChestId");
          final int _cursorIndexOfSponsorArmId = _cursor.getColumnIndexOrThrow("sponsorArmId");
          final int _cursorIndexOfShieldPicture = _cursor.getColumnIndexOrThrow("shieldPicture");
          final int _cursorIndexOfShirtPicture = _cursor.getColumnIndexOrThrow("shirtPicture");
          // Sized from the cursor's count. When no row is flagged, the list is empty.
          final List<TeamInfoDTO> _result = new ArrayList<TeamInfoDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TeamInfoDTO _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpClubId;
            _tmpClubId = _cursor.getInt(_cursorIndexOfClubId);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            final boolean _tmpIsPro;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPro);
            _tmpIsPro = _tmp != 0;
            final boolean _tmpIsSimplified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSimplified);
            _tmpIsSimplified = _tmp_1 != 0;
            final Integer _tmpRoundTeamId;
            // The same NULL check as in getAll keeps a missing roundTeamId distinct from 0.
            if (_cursor.isNull(_cursorIndexOfRoundTeamId)) {
              _tmpRoundTeamId = null;
            } else {
              _tmpRoundTeamId = _cursor.getInt(_cursorIndexOfRoundTeamId);
            }
            final String _tmpProfilePicture;
            _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
            final String _tmpProRaffleToken;
            _tmpProRaffleToken = _cursor.getString(_cursorIndexOfProRaffleToken);
            final int _tmpFirstSeason;
            _tmpFirstSeason = _cursor.getInt(_cursorIndexOfFirstSeason);
            final boolean _tmpFacebookFriend;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFacebookFriend);
            _tmpFacebookFriend = _tmp_2 != 0;
            final boolean _tmpFollowingFriend;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFollowingFriend);
            _tmpFollowingFriend = _tmp_3 != 0;
            final int _tmpShieldType;
            _tmpShieldType = _cursor.getInt(_cursorIndexOfShieldType);
            final int _tmpShieldPrintType;
            _tmpShieldPrintType = _cursor.getInt(_cursorIndexOfShieldPrintType);
            final int _tmpShieldDecorationType;
            _tmpShieldDecorationType = _cursor.getInt(_cursorIndexOfShieldDecorationType);
            final String _tmpShieldBackgroundColor;
            _tmpShieldBackgroundColor = _cursor.getString(_cursorIndexOfShieldBackgroundColor);
            final String _tmpShieldBorderColor;
            _tmpShieldBorderColor = _cursor.getString(_cursorIndexOfShieldBorderColor);
            final String _tmpShieldPrintPrimaryColor;
            _tmpShieldPrintPrimaryColor = _cursor.getString(_cursorIndexOfShieldPrintPrimaryColor);
            final String _tmpShieldPrintSecondaryColor;
            _tmpShieldPrintSecondaryColor = _cursor.getString(_cursorIndexOfShieldPrintSecondaryColor);
            final int _tmpShirtType;
            _tmpShirtType = _cursor.getInt(_cursorIndexOfShirtType);
            final int _tmpShirtPrintType;
            _tmpShirtPrintType = _cursor.getInt(_cursorIndexOfShirtPrintType);
            final String _tmpShirtColor;
            _tmpShirtColor = _cursor.getString(_cursorIndexOfShirtColor);
            final String _tmpShirtPrintPrimaryColor;
            _tmpShirtPrintPrimaryColor = _cursor.getString(_cursorIndexOfShirtPrintPrimaryColor);
            final String _tmpShirtPrintSecondaryColor;
            _tmpShirtPrintSecondaryColor = _cursor.getString(_cursorIndexOfShirtPrintSecondaryColor);
            final int _tmpSponsorChestId;
            _tmpSponsorChestId = _cursor.getInt(_cursorIndexOfSponsorChestId);
            final int _tmpSponsorArmId;
            _tmpSponsorArmId = _cursor.getInt(_cursorIndexOfSponsorArmId);
            final String _tmpShieldPicture;
            _tmpShieldPicture = _cursor.getString(_cursorIndexOfShieldPicture);
            final String _tmpShirtPicture;
            _tmpShirtPicture = _cursor.getString(_cursorIndexOfShirtPicture);
            _item = new TeamInfoDTO(_tmpId,_tmpClubId,_tmpSlug,_tmpName,_tmpPlayerName,_tmpIsPro,_tmpIsSimplified,_tmpRoundTeamId,_tmpProfilePicture,_tmpProRaffleToken,_tmpFirstSeason,_tmpFacebookFriend,_tmpFollowingFriend,_tmpShieldType,_tmpShieldPrintType,_tmpShieldDecorationType,_tmpShieldBackgroundColor,_tmpShieldBorderColor,_tmpShieldPrintPrimaryColor,_tmpShieldPrintSecondaryColor,_tmpShirtType,_tmpShirtPrintType,_tmpShirtColor,_tmpShirtPrintPrimaryColor,_tmpShirtPrintSecondaryColor,_tmpSponsorChestId,_tmpSponsorArmId,_tmpShieldPicture,_tmpShirtPicture);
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

  /**
   * Reads one team synchronously on the calling thread, with no LiveData and no observer. For
   * teamId 7 it binds 7 as the only argument and returns the first matching row, or null when no
   * row has that id.
   */
  @Override
  public TeamInfoDTO getById(final int teamId) {
    final String _sql = "Select * from teams where id == ?";
    // Pool entry sized for one argument. It is released in the finally block once the single read
    // is done, unlike in the LiveData methods, which keep theirs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1, as in all SQLite bindings, so the id fills the single ? in
    // the WHERE clause.
    _statement.bindLong(_argIndex, teamId);
    // Runs the query immediately on the current thread, which blocks until the rows are available.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfClubId = _cursor.getColumnIndexOrThrow("clubId");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("playerName");
      final int _cursorIndexOfIsPro = _cursor.getColumnIndexOrThrow("isPro");
      final int _cursorIndexOfIsSimplified = _cursor.getColumnIndexOrThrow("isSimplified");
      final int _cursorIndexOfRoundTeamId = _cursor.getColumnIndexOrThrow("roundTeamId");
      final int _cursorIndexOfProfilePicture = _cursor.getColumnIndexOrThrow("profilePicture");
      final int _cursorIndexOfProRaffleToken = _cursor.getColumnIndexOrThrow("proRaffleToken");
      final int _cursorIndexOfFirstSeason = _cursor.getColumnIndexOrThrow("firstSeason");
      final int _cursorIndexOfFacebookFriend = _cursor.getColumnIndexOrThrow("facebookFriend");
      final int _cursorIndexOfFollowingFriend = _cursor.getColumnIndexOrThrow("followingFriend");
      final int _cursorIndexOfShieldType = _cursor.getColumnIndexOrThrow("shieldType");
      final int _cursorIndexOfShieldPrintType = _cursor.getColumnIndexOrThrow("shieldPrintType");
      final int _cursorIndexOfShieldDecorationType = _cursor.getColumnIndexOrThrow("shieldDecorationType");
      final int _cursorIndexOfShieldBackgroundColor = _cursor.getColumnIndexOrThrow("shieldBackgroundColor");
      final int _cursorIndexOfShieldBorderColor = _cursor.getColumnIndexOrThrow("shieldBorderColor");
      final int _cursorIndexOfShieldPrintPrimaryColor = _cursor.getColumnIndexOrThrow("shieldPrintPrimaryColor");
      final int _cursorIndexOfShieldPrintSecondaryColor = _cursor.getColumnIndexOrThrow("shieldPrintSecondaryColor");
      final int _cursorIndexOfShirtType = _cursor.getColumnIndexOrThrow("shirtType");
      final int _cursorIndexOfShirtPrintType = _cursor.getColumnIndexOrThrow("shirtPrintType");
      final int _cursorIndexOfShirtColor = _cursor.getColumnIndexOrThrow("shirtColor");
      final int _cursorIndexOfShirtPrintPrimaryColor = _cursor.getColumnIndexOrThrow("shirtPrintPrimaryColor");
      final int _cursorIndexOfShirtPrintSecondaryColor = _cursor.getColumnIndexOrThrow("shirtPrintSecondaryColor");
      final int _cursorIndexOfSponsorChestId = _cursor.getColumnIndexOrThrow("sponsorChestId");
      final int _cursorIndexOfSponsorArmId = _cursor.getColumnIndexOrThrow("sponsorArmId");
      final int _cursorIndexOfShieldPicture = _cursor.getColumnIndexOrThrow("shieldPicture");
      final int _cursorIndexOfShirtPicture = _cursor.getColumnIndexOrThrow("shirtPicture");
      final TeamInfoDTO _result;
      // Only the first row is mapped. If several rows shared an id, the others would be ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpClubId;
        _tmpClubId = _cursor.getInt(_cursorIndexOfClubId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPlayerName;
        _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        final boolean _tmpIsPro;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPro);
        _tmpIsPro = _tmp != 0;
        final boolean _tmpIsSimplified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSimplified);
        _tmpIsSimplified = _tmp_1 != 0;
        // A NULL roundTeamId stays null here too, instead of collapsing to 0.
        final Integer _tmpRoundTeamId;
        if (_cursor.isNull(_cursorIndexOfRoundTeamId)) {
          _tmpRoundTeamId = null;
        } else {
          _tmpRoundTeamId = _cursor.getInt(_cursorIndexOfRoundTeamId);
        }
        final String _tmpProfilePicture;
        _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        final String _tmpProRaffleToken;
        _tmpProRaffleToken = _cursor.getString(_cursorIndexOfProRaffleToken);
        final int _tmpFirstSeason;
        _tmpFirstSeason = _cursor.getInt(_cursorIndexOfFirstSeason);
        final boolean _tmpFacebookFriend;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFacebookFriend);
        _tmpFacebookFriend = _tmp_2 != 0;
        final boolean _tmpFollowingFriend;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFollowingFriend);
        _tmpFollowingFriend = _tmp_3 != 0;
        final int _tmpShieldType;
        _tmpShieldType = _cursor.getInt(_cursorIndexOfShieldType);
        final int _tmpShieldPrintType;
        _tmpShieldPrintType = _cursor.getInt(_cursorIndexOfShieldPrintType);
        final int _tmpShieldDecorationType;
        _tmpShieldDecorationType = _cursor.getInt(_cursorIndexOfShieldDecorationType);
        final String _tmpShieldBackgroundColor;
        _tmpShieldBackgroundColor = _cursor.getString(_cursorIndexOfShieldBackgroundColor);
        final String _tmpShieldBorderColor;
        _tmpShieldBorderColor = _cursor.getString(_cursorIndexOfShieldBorderColor);
        final String _tmpShieldPrintPrimaryColor;
        _tmpShieldPrintPrimaryColor = _cursor.getString(_cursorIndexOfShieldPrintPrimaryColor);
        final String _tmpShieldPrintSecondaryColor;
        _tmpShieldPrintSecondaryColor = _cursor.getString(_cursorIndexOfShieldPrintSecondaryColor);
        final int _tmpShirtType;
        _tmpShirtType = _cursor.getInt(_cursorIndexOfShirtType);
        final int _tmpShirtPrintType;
        _tmpShirtPrintType = _cursor.getInt(_cursorIndexOfShirtPrintType);
        final String _tmpShirtColor;
        _tmpShirtColor = _cursor.getString(_cursorIndexOfShirtColor);
        final String _tmpShirtPrintPrimaryColor;
        _tmpShirtPrintPrimaryColor = _cursor.getString(_cursorIndexOfShirtPrintPrimaryColor);
        final String _tmpShirtPrintSecondaryColor;
        _tmpShirtPrintSecondaryColor = _cursor.getString(_cursorIndexOfShirtPrintSecondaryColor);
        final int _tmpSponsorChestId;
        _tmpSponsorChestId = _cursor.getInt(_cursorIndexOfSponsorChestId);
        final int _tmpSponsorArmId;
        _tmpSponsorArmId = _cursor.getInt(_cursorIndexOfSponsorArmId);
        final String _tmpShieldPicture;
        _tmpShieldPicture = _cursor.getString(_cursorIndexOfShieldPicture);
        final String _tmpShirtPicture;
        _tmpShirtPicture = _cursor.getString(_cursorIndexOfShirtPicture);
        _result = new TeamInfoDTO(_tmpId,_tmpClubId,_tmpSlug,_tmpName,_tmpPlayerName,_tmpIsPro,_tmpIsSimplified,_tmpRoundTeamId,_tmpProfilePicture,_tmpProRaffleToken,_tmpFirstSeason,_tmpFacebookFriend,_tmpFollowingFriend,_tmpShieldType,_tmpShieldPrintType,_tmpShieldDecorationType,_tmpShieldBackgroundColor,_tmpShieldBorderColor,_tmpShieldPrintPrimaryColor,_tmpShieldPrintSecondaryColor,_tmpShirtType,_tmpShirtPrintType,_tmpShirtColor,_tmpShirtPrintPrimaryColor,_tmpShirtPrintSecondaryColor,_tmpSponsorChestId,_tmpSponsorArmId,_tmpShieldPicture,_tmpShirtPicture);
      } else {
        // No match gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both released on every path, including a failed
      // column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData version of getById. The id is bound once here and reused by every recomputation, and
   * each recomputation delivers the matching team or null.
   */
  @Override
  public LiveData<TeamInfoDTO> getByIdLv(final int teamId) {
    final String _sql = "Select * from teams where id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the LiveData is created and never rebound, so looking up a different id needs a
    // new call.
    _statement.bindLong(_argIndex, teamId);
    return new ComputableLiveData<TeamInfoDTO>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected TeamInfoDTO compute() {
        if (_observer == null) {
          // Any write to teams re-runs this lookup, even a write that touches other ids, and an
          // equal team is then delivered again.
          _observer = new InvalidationTracker.Observer("teams") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Executes the single-id query with the value bound when the LiveData was made.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClubId = _cursor.getColumnIndexOrThrow("clubId");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("playerName");
          final int _cursorIndexOfIsPro = _cursor.getColumnIndexOrThrow("isPro");
          final int _cursorIndexOfIsSimplified = _cursor.getColumnIndexOrThrow("isSimplified");
          final int _cursorIndexOfRoundTeamId = _cursor.getColumnIndexOrThrow("roundTeamId");
          final int _cursorIndexOfProfilePicture = _cursor.getColumnIndexOrThrow("profilePicture");
          final int _cursorIndexOfProRaffleToken = _cursor.getColumnIndexOrThrow("proRaffleToken");
          final int _cursorIndexOfFirstSeason = _cursor.getColumnIndexOrThrow("firstSeason");
          final int _cursorIndexOfFacebookFriend = _cursor.getColumnIndexOrThrow("facebookFriend");
          final int _cursorIndexOfFollowingFriend = _cursor.getColumnIndexOrThrow("followingFriend");
          final int _cursorIndexOfShieldType = _cursor.getColumnIndexOrThrow("shieldType");
          final int _cursorIndexOfShieldPrintType = _cursor.getColumnIndexOrThrow("shieldPrintType");
          final int _cursorIndexOfShieldDecorationType = _cursor.getColumnIndexOrThrow("shieldDecorationType");
          final int _cursorIndexOfShieldBackgroundColor = _cursor.getColumnIndexOrThrow("shieldBackgroundColor");
          final int _cursorIndexOfShieldBorderColor = _cursor.getColumnIndexOrThrow("shieldBorderColor");
          final int _cursorIndexOfShieldPrintPrimaryColor = _cursor.getColumnIndexOrThrow("shieldPrintPrimaryColor");
          final int _cursorIndexOfShieldPrintSecondaryColor = _cursor.getColumnIndexOrThrow("shieldPrintSecondaryColor");
          final int _cursorIndexOfShirtType = _cursor.getColumnIndexOrThrow("shirtType");
          final int _cursorIndexOfShirtPrintType = _cursor.getColumnIndexOrThrow("shirtPrintType");
          final int _cursorIndexOfShirtColor = _cursor.getColumnIndexOrThrow("shirtColor");
          final int _cursorIndexOfShirtPrintPrimaryColor = _cursor.getColumnIndexOrThrow("shirtPrintPrimaryColor");
          final int _cursorIndexOfShirtPrintSecondaryColor = _cursor.getColumnIndexOrThrow("shirtPrintSecondaryColor");
          final int _cursorIndexOfSponsorChestId = _cursor.getColumnIndexOrThrow("sponsorChestId");
          final int _cursorIndexOfSponsorArmId = _cursor.getColumnIndexOrThrow("sponsorArmId");
          final int _cursorIndexOfShieldPicture = _cursor.getColumnIndexOrThrow("shieldPicture");
          final int _cursorIndexOfShirtPicture = _cursor.getColumnIndexOrThrow("shirtPicture");
          final TeamInfoDTO _result;
          // Only the first row is used. With no match the computed value is null, and observers
          // receive null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpClubId;
            _tmpClubId = _cursor.getInt(_cursorIndexOfClubId);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            final boolean _tmpIsPro;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPro);
            _tmpIsPro = _tmp != 0;
            final boolean _tmpIsSimplified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSimplified);
            _tmpIsSimplified = _tmp_1 != 0;
            final Integer _tmpRoundTeamId;
            if (_cursor.isNull(_cursorIndexOfRoundTeamId)) {
              _tmpRoundTeamId = null;
            } else {
              _tmpRoundTeamId = _cursor.getInt(_cursorIndexOfRoundTeamId);
            }
            final String _tmpProfilePicture;
            _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
            final String _tmpProRaffleToken;
            _tmpProRaffleToken = _cursor.getString(_cursorIndexOfProRaffleToken);
            final int _tmpFirstSeason;
            _tmpFirstSeason = _cursor.getInt(_cursorIndexOfFirstSeason);
            final boolean _tmpFacebookFriend;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFacebookFriend);
            _tmpFacebookFriend = _tmp_2 != 0;
            final boolean _tmpFollowingFriend;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFollowingFriend);
            _tmpFollowingFriend = _tmp_3 != 0;
            final int _tmpShieldType;
            _tmpShieldType = _cursor.getInt(_cursorIndexOfShieldType);
            final int _tmpShieldPrintType;
            _tmpShieldPrintType = _cursor.getInt(_cursorIndexOfShieldPrintType);
            final int _tmpShieldDecorationType;
            _tmpShieldDecorationType = _cursor.getInt(_cursorIndexOfShieldDecorationType);
            final String _tmpShieldBackgroundColor;
            _tmpShieldBackgroundColor = _cursor.getString(_cursorIndexOfShieldBackgroundColor);
            final String _tmpShieldBorderColor;
            _tmpShieldBorderColor = _cursor.getString(_cursorIndexOfShieldBorderColor);
            final String _tmpShieldPrintPrimaryColor;
            _tmpShieldPrintPrimaryColor = _cursor.getString(_cursorIndexOfShieldPrintPrimaryColor);
            final String _tmpShieldPrintSecondaryColor;
            _tmpShieldPrintSecondaryColor = _cursor.getString(_cursorIndexOfShieldPrintSecondaryColor);
            final int _tmpShirtType;
            _tmpShirtType = _cursor.getInt(_cursorIndexOfShirtType);
            final int _tmpShirtPrintType;
            _tmpShirtPrintType = _cursor.getInt(_cursorIndexOfShirtPrintType);
            final String _tmpShirtColor;
            _tmpShirtColor = _cursor.getString(_cursorIndexOfShirtColor);
            final String _tmpShirtPrintPrimaryColor;
            _tmpShirtPrintPrimaryColor = _cursor.getString(_cursorIndexOfShirtPrintPrimaryColor);
            final String _tmpShirtPrintSecondaryColor;
            _tmpShirtPrintSecondaryColor = _cursor.getString(_cursorIndexOfShirtPrintSecondaryColor);
            final int _tmpSponsorChestId;
            _tmpSponsorChestId = _cursor.getInt(_cursorIndexOfSponsorChestId);
            final int _tmpSponsorArmId;
            _tmpSponsorArmId = _cursor.getInt(_cursorIndexOfSponsorArmId);
            final String _tmpShieldPicture;
            _tmpShieldPicture = _cursor.getString(_cursorIndexOfShieldPicture);
            final String _tmpShirtPicture;
            _tmpShirtPicture = _cursor.getString(_cursorIndexOfShirtPicture);
            _result = new TeamInfoDTO(_tmpId,_tmpClubId,_tmpSlug,_tmpName,_tmpPlayerName,_tmpIsPro,_tmpIsSimplified,_tmpRoundTeamId,_tmpProfilePicture,_tmpProRaffleToken,_tmpFirstSeason,_tmpFacebookFriend,_tmpFollowingFriend,_tmpShieldType,_tmpShieldPrintType,_tmpShieldDecorationType,_tmpShieldBackgroundColor,_tmpShieldBorderColor,_tmpShieldPrintPrimaryColor,_tmpShieldPrintSecondaryColor,_tmpShirtType,_tmpShirtPrintType,_tmpShirtColor,_tmpShirtPrintPrimaryColor,_tmpShirtPrintSecondaryColor,_tmpSponsorChestId,_tmpSponsorArmId,_tmpShieldPicture,_tmpShirtPicture);
          } else {
            // This is also the result once the row with this id is deleted, so observers see null
            // from then on.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the bound single-argument query only at finalization, because each
        // recomputation reuses it.
        _statement.release();
      }
    }.getLiveData();
  }
}
