/*
 * Implements AppDatabase on Room: it builds the SQLite open helper that creates, checks and drops
 * six tables, registers those tables with an invalidation tracker, empties them on demand, and
 * hands out one lazily created DAO per table group. createOpenHelper wraps a RoomOpenHelper
 * delegate in the helper made by the configured factory, so table creation, schema checks and
 * callback dispatch run when the database is first opened rather than here. Every DAO getter uses
 * this instance as its lock and passes this database to its DAO constructor. clearAllTables must
 * be called off the main thread and ends with a WAL checkpoint and, when no transaction remains
 * open, a VACUUM.
 */
package com.selvoro.cartolafc.localrepository;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.selvoro.cartolafc.localrepository.advertisement.InterstitialExpirationDAO;
import com.selvoro.cartolafc.localrepository.advertisement.InterstitialExpirationDAO_Impl;
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDAO;
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDAO_Impl;
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDetailsDAO;
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDetailsDAO_Impl;
import com.selvoro.cartolafc.localrepository.marketstatus.MarketStatusDAO;
import com.selvoro.cartolafc.localrepository.marketstatus.MarketStatusDAO_Impl;
import com.selvoro.cartolafc.localrepository.round.RoundDAO;
import com.selvoro.cartolafc.localrepository.round.RoundDAO_Impl;
import com.selvoro.cartolafc.localrepository.team.TeamDAO;
import com.selvoro.cartolafc.localrepository.team.TeamDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its getter is first called; volatile lets the unlocked first
   * null check in the getter see an instance that another thread finished building inside the
   * synchronized block.
   */
  private volatile HeadToHeadDAO _headToHeadDAO;

  private volatile HeadToHeadDetailsDAO _headToHeadDetailsDAO;

  private volatile MarketStatusDAO _marketStatusDAO;

  private volatile RoundDAO _roundDAO;

  private volatile TeamDAO _teamDAO;

  private volatile InterstitialExpirationDAO _interstitialExpirationDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) hands schema version 3 to RoomOpenHelper, which compares it with the version
    // stored in the file to pick creation, upgrade or plain open; the two strings after the
    // delegate are the identity hash and a legacy hash that RoomOpenHelper checks against the row
    // kept in room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run over tables that already exist without touching them; every
        // NOT NULL here has to agree with the not-null flag given for the same column in
        // validateMigration, or that check throws on an upgraded file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `headtohead` (`id` INTEGER NOT NULL, `rule` INTEGER NOT NULL, `title` TEXT NOT NULL, `ownerTeamId` INTEGER NOT NULL, `description` TEXT, `partnersTeamIds` TEXT, `opponentLeaderId` INTEGER, `opponentsTeamIds` TEXT, `createDate` TEXT, `teamStatus` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `marketstatus` (`id` INTEGER NOT NULL, `currentRound` INTEGER NOT NULL, `marketStatus` INTEGER NOT NULL, `scaledTeams` INTEGER NOT NULL, `maxClassicLeaguesFree` INTEGER NOT NULL, `maxClassicLeaguesPro` INTEGER NOT NULL, `maxKnockoutLeaguesFree` INTEGER NOT NULL, `maxKnockoutLeaguesPro` INTEGER NOT NULL, `mineLia` INTEGER NOT NULL, `seasonYear` INTEGER NOT NULL, `closedTimeStamp` INTEGER NOT NULL, `reactivate` INTEGER NOT NULL, `canShowRafflePro` INTEGER NOT NULL, `warning` TEXT NOT NULL, `title` TEXT, `text` TEXT, `imageUrl` TEXT, `linkText` TEXT, `linkUrl` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rounds` (`id` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `teams` (`id` INTEGER NOT NULL, `clubId` INTEGER NOT NULL, `slug` TEXT NOT NULL, `name` TEXT NOT NULL, `playerName` TEXT NOT NULL, `isPro` INTEGER NOT NULL, `isSimplified` INTEGER NOT NULL, `roundTeamId` INTEGER, `profilePicture` TEXT NOT NULL, `proRaffleToken` TEXT, `firstSeason` INTEGER NOT NULL, `facebookFriend` INTEGER NOT NULL, `followingFriend` INTEGER NOT NULL, `shieldType` INTEGER NOT NULL, `shieldPrintType` INTEGER NOT NULL, `shieldDecorationType` INTEGER NOT NULL, `shieldBackgroundColor` TEXT, `shieldBorderColor` TEXT, `shieldPrintPrimaryColor` TEXT, `shieldPrintSecondaryColor` TEXT, `shirtType` INTEGER NOT NULL, `shirtPrintType` INTEGER NOT NULL, `shirtColor` TEXT, `shirtPrintPrimaryColor` TEXT, `shirtPrintSecondaryColor` TEXT, `sponsorChestId` INTEGER NOT NULL, `sponsorArmId` INTEGER NOT NULL, `shieldPicture` TEXT, `shirtPicture` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interstitialexpiration` (`key` INTEGER NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // The primary key on key already makes it unique; this named unique index is also expected
        // in validateMigration, so its name, uniqueness and column must stay the same in both
        // places.
        _db.execSQL("CREATE UNIQUE INDEX `index_interstitialexpiration_key` ON `interstitialexpiration` (`key`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `headtoheaddetails` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `ownerTeamId` INTEGER NOT NULL, `rule` INTEGER NOT NULL, `startRound` INTEGER NOT NULL, `endRound` INTEGER NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `createDate` TEXT NOT NULL, `partnerid` INTEGER NOT NULL, `partnerleaderTeamId` INTEGER NOT NULL, `partnerstatus` TEXT NOT NULL, `partnerparticipantList` TEXT, `opponentid` INTEGER NOT NULL, `opponentleaderTeamId` INTEGER NOT NULL, `opponentstatus` TEXT NOT NULL, `opponentparticipantList` TEXT, `confrontationList` TEXT NOT NULL, `winnerSquadId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that RoomOpenHelper reads when opening and
        // compares with the hash given to its constructor, so a schema change without a version
        // change is caught.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with this id, so running creation again overwrites
        // the stored hash instead of failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4a16b711bcc88f8f690a6889d5423a3e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the six entity tables but leaves room_master_table, whose row is overwritten when
        // createAllTables runs next; no table declares foreign keys, so the drop order has no
        // dependency.
        _db.execSQL("DROP TABLE IF EXISTS `headtohead`");
        _db.execSQL("DROP TABLE IF EXISTS `marketstatus`");
        _db.execSQL("DROP TABLE IF EXISTS `rounds`");
        _db.execSQL("DROP TABLE IF EXISTS `teams`");
        _db.execSQL("DROP TABLE IF EXISTS `interstitialexpiration`");
        _db.execSQL("DROP TABLE IF EXISTS `headtoheaddetails`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added through the database builder and is null when none
        // were added, hence the guard before the loop; this runs only for a freshly created file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is prepared on this connection and
        // before builder callbacks run, so those callbacks can already use the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
      // in the file, throwing IllegalStateException at the first table that differs, so later
      // tables go unchecked. Column takes the name, declared type, not-null flag and primary key
      // position, where 1 marks the single key column and 0 every other column.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity 10 equals the number of columns put below; capacities given to these maps
        // and sets are sizing hints only and do not limit their contents.
        final HashMap<String, TableInfo.Column> _columnsHeadToHead = new HashMap<String, TableInfo.Column>(10);
        _columnsHeadToHead.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHeadToHead.put("rule", new TableInfo.Column("rule", "INTEGER", true, 0));
        _columnsHeadToHead.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsHeadToHead.put("ownerTeamId", new TableInfo.Column("ownerTeamId", "INTEGER", true, 0));
        _columnsHeadToHead.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsHeadToHead.put("partnersTeamIds", new TableInfo.Column("partnersTeamIds", "TEXT", false, 0));
        _columnsHeadToHead.put("opponentLeaderId", new TableInfo.Column("opponentLeaderId", "INTEGER", false, 0));
        _columnsHeadToHead.put("opponentsTeamIds", new TableInfo.Column("opponentsTeamIds", "TEXT", false, 0));
        _columnsHeadToHead.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0));
        _columnsHeadToHead.put("teamStatus", new TableInfo.Column("teamStatus", "TEXT", true, 0));
        // Empty sets mean no foreign keys and no indices are expected on headtohead; adding either
        // to the CREATE statement needs a matching entry here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeadToHead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeadToHead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeadToHead = new TableInfo("headtohead", _columnsHeadToHead, _foreignKeysHeadToHead, _indicesHeadToHead);
        final TableInfo _existingHeadToHead = TableInfo.read(_db, "headtohead");
        // The comparison includes the column map, so a column that differs only in nullability,
        // for example description stored as NOT NULL, makes this branch throw.
        if (! _infoHeadToHead.equals(_existingHeadToHead)) {
          // The message carries both the expected and the found shape, so a mismatch can be traced
          // from the log alone.
          throw new IllegalStateException("Migration didn't properly handle headtohead(com.selvoro.cartolafc.localrepository.competition.HeadToHeadDTO).\n"
                  + " Expected:\n" + _infoHeadToHead + "\n"
                  + " Found:\n" + _existingHeadToHead);
        }
        // Nineteen entries: the thirteen INTEGER columns from id to canShowRafflePro and warning
        // are NOT NULL, while the five TEXT columns from title to linkUrl may be null, as in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMarketStatus = new HashMap<String, TableInfo.Column>(19);
        _columnsMarketStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMarketStatus.put("currentRound", new TableInfo.Column("currentRound", "INTEGER", true, 0));
        _columnsMarketStatus.put("marketStatus", new TableInfo.Column("marketStatus", "INTEGER", true, 0));
        _columnsMarketStatus.put("scaledTeams", new TableInfo.Column("scaledTeams", "INTEGER", true, 0));
        _columnsMarketStatus.put("maxClassicLeaguesFree", new TableInfo.Column("maxClassicLeaguesFree", "INTEGER", true, 0));
        _columnsMarketStatus.put("maxClassicLeaguesPro", new TableInfo.Column("maxClassicLeaguesPro", "INTEGER", true, 0));
        _columnsMarketStatus.put("maxKnockoutLeaguesFree", new TableInfo.Column("maxKnockoutLeaguesFree", "INTEGER", true, 0));
        _columnsMarketStatus.put("maxKnockoutLeaguesPro", new TableInfo.Column("maxKnockoutLeaguesPro", "INTEGER", true, 0));
        _columnsMarketStatus.put("mineLia", new TableInfo.Column("mineLia", "INTEGER", true, 0));
        _columnsMarketStatus.put("seasonYear", new TableInfo.Column("seasonYear", "INTEGER", true, 0));
        _columnsMarketStatus.put("closedTimeStamp", new TableInfo.Column("closedTimeStamp", "INTEGER", true, 0));
        _columnsMarketStatus.put("reactivate", new TableInfo.Column("reactivate", "INTEGER", true, 0));
        _columnsMarketStatus.put("canShowRafflePro", new TableInfo.Column("canShowRafflePro", "INTEGER", true, 0));
        _columnsMarketStatus.put("warning", new TableInfo.Column("warning", "TEXT", true, 0));
        _columnsMarketStatus.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMarketStatus.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsMarketStatus.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsMarketStatus.put("linkText", new TableInfo.Column("linkText", "TEXT", false, 0));
        _columnsMarketStatus.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarketStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarketStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarketStatus = new TableInfo("marketstatus", _columnsMarketStatus, _foreignKeysMarketStatus, _indicesMarketStatus);
        final TableInfo _existingMarketStatus = TableInfo.read(_db, "marketstatus");
        if (! _infoMarketStatus.equals(_existingMarketStatus)) {
          throw new IllegalStateException("Migration didn't properly handle marketstatus(com.selvoro.cartolafc.localrepository.marketstatus.MarketStatusDTO).\n"
                  + " Expected:\n" + _infoMarketStatus + "\n"
                  + " Found:\n" + _existingMarketStatus);
        }
        // All three columns are NOT NULL; startDate and endDate are stored as TEXT, so any
        // ordering of them inside SQLite compares strings, not numbers.
        final HashMap<String, TableInfo.Column> _columnsRounds = new HashMap<String, TableInfo.Column>(3);
        _columnsRounds.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRounds.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0));
        _columnsRounds.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRounds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRounds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRounds = new TableInfo("rounds", _columnsRounds, _foreignKeysRounds, _indicesRounds);
        final TableInfo _existingRounds = TableInfo.read(_db, "rounds");
        if (! _infoRounds.equals(_existingRounds)) {
          throw new IllegalStateException("Migration didn't properly handle rounds(com.selvoro.cartolafc.localrepository.round.RoundDTO).\n"
                  + " Expected:\n" + _infoRounds + "\n"
                  + " Found:\n" + _existingRounds);
        }
        // The map is keyed by column name, so a name put twice would replace the earlier entry and
        // leave 28 expected columns, and the comparison with the 29 columns in the file would then
        // fail.
        final HashMap<String, TableInfo.Column> _columnsTeams = new HashMap<String, TableInfo.Column>(29);
        _columnsTeams.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTeams.put("clubId", new TableInfo.Column("clubId", "INTEGER", true, 0));
        _columnsTeams.put("slug", new TableInfo.Column("slug", "TEXT", true, 0));
        _columnsTeams.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsTeams.put("playerName", new TableInfo.Column("playerName", "TEXT", true, 0));
        _columnsTeams.put("isPro", new TableInfo.Column("isPro", "INTEGER", true, 0));
        _columnsTeams.put("isSimplified", new TableInfo.Column("isSimplified", "INTEGER", true, 0));
        // roundTeamId is the only INTEGER column in teams allowed to be null, matching its lack of
        // NOT NULL in the CREATE statement.
        _columnsTeams.put("roundTeamId", new TableInfo.Column("roundTeamId", "INTEGER", false, 0));
        _columnsTeams.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", true, 0));
        _columnsTeams.put("proRaffleToken", new TableInfo.Column("proRaffleToken", "TEXT", false, 0));
        _columnsTeams.put("firstSeason", new TableInfo.Column("firstSeason", "INTEGER", true, 0));
        _columnsTeams.put("facebookFriend", new TableInfo.Column("facebookFriend", "INTEGER", true, 0));
        _columnsTeams.put("followingFriend", new TableInfo.Column("followingFriend", "INTEGER", true, 0));
        _columnsTeams.put("shieldType", new TableInfo.Column("shieldType", "INTEGER", true, 0));
        _columnsTeams.put("shieldPrintType", new TableInfo.Column("shieldPrintType", "INTEGER", true, 0));
        _columnsTeams.put("shieldDecorationType", new TableInfo.Column("shieldDecorationType", "INTEGER", true, 0));
        _columnsTeams.put("shieldBackgroundColor", new TableInfo.Column("shieldBackgroundColor", "TEXT", false, 0));
        _columnsTeams.put("shieldBorderColor", new TableInfo.Column("shieldBorderColor", "TEXT", false, 0));
        _columnsTeams.put("shieldPrintPrimaryColor", new TableInfo.Column("shieldPrintPrimaryColor", "TEXT", false, 0));
        _columnsTeams.put("shieldPrintSecondaryColor", new TableInfo.Column("shieldPrintSecondaryColor", "TEXT", false, 0));
        _columnsTeams.put("shirtType", new TableInfo.Column("shirtType", "INTEGER", true, 0));
        _columnsTeams.put("shirtPrintType", new TableInfo.Column("shirtPrintType", "INTEGER", true, 0));
        _columnsTeams.put("shirtColor", new TableInfo.Column("shirtColor", "TEXT", false, 0));
        _columnsTeams.put("shirtPrintPrimaryColor", new TableInfo.Column("shirtPrintPrimaryColor", "TEXT", false, 0));
        _columnsTeams.put("shirtPrintSecondaryColor", new TableInfo.Column("shirtPrintSecondaryColor", "TEXT", false, 0));
        _columnsTeams.put("sponsorChestId", new TableInfo.Column("sponsorChestId", "INTEGER", true, 0));
        _columnsTeams.put("sponsorArmId", new TableInfo.Column("sponsorArmId", "INTEGER", true, 0));
        _columnsTeams.put("shieldPicture", new TableInfo.Column("shieldPicture", "TEXT", false, 0));
        _columnsTeams.put("shirtPicture", new TableInfo.Column("shirtPicture", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeams = new TableInfo("teams", _columnsTeams, _foreignKeysTeams, _indicesTeams);
        final TableInfo _existingTeams = TableInfo.read(_db, "teams");
        if (! _infoTeams.equals(_existingTeams)) {
          throw new IllegalStateException("Migration didn't properly handle teams(com.selvoro.cartolafc.localrepository.team.TeamInfoDTO).\n"
                  + " Expected:\n" + _infoTeams + "\n"
                  + " Found:\n" + _existingTeams);
        }
        final HashMap<String, TableInfo.Column> _columnsInterstitialExpiration = new HashMap<String, TableInfo.Column>(2);
        _columnsInterstitialExpiration.put("key", new TableInfo.Column("key", "INTEGER", true, 1));
        _columnsInterstitialExpiration.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterstitialExpiration = new HashSet<TableInfo.ForeignKey>(0);
        // The only table whose expected index set is not empty: the unique index that
        // createAllTables makes on key must be found under exactly this name and column, or the
        // check throws.
        final HashSet<TableInfo.Index> _indicesInterstitialExpiration = new HashSet<TableInfo.Index>(1);
        _indicesInterstitialExpiration.add(new TableInfo.Index("index_interstitialexpiration_key", true, Arrays.asList("key")));
        final TableInfo _infoInterstitialExpiration = new TableInfo("interstitialexpiration", _columnsInterstitialExpiration, _foreignKeysInterstitialExpiration, _indicesInterstitialExpiration);
        final TableInfo _existingInterstitialExpiration = TableInfo.read(_db, "interstitialexpiration");
        if (! _infoInterstitialExpiration.equals(_existingInterstitialExpiration)) {
          throw new IllegalStateException("Migration didn't properly handle interstitialexpiration(com.selvoro.cartolafc.localrepository.advertisement.InterstitialExpirationDateDTO).\n"
                  + " Expected:\n" + _infoInterstitialExpiration + "\n"
                  + " Found:\n" + _existingInterstitialExpiration);
        }
        // Twenty entries; partner and opponent columns sit in this same table beside the rest, and
        // among them only partnerparticipantList and opponentparticipantList may be null.
        final HashMap<String, TableInfo.Column> _columnsHeadToHeadDetails = new HashMap<String, TableInfo.Column>(20);
        _columnsHeadToHeadDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHeadToHeadDetails.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsHeadToHeadDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsHeadToHeadDetails.put("ownerTeamId", new TableInfo.Column("ownerTeamId", "INTEGER", true, 0));
        _columnsHeadToHeadDetails.put("rule", new TableInfo.Column("rule", "INTEGER", true, 0));
        _columnsHeadToHeadDetails.put("startRound", new TableInfo.Column("startRound", "INTEGER", true, 0));
        _columnsHeadToHeadDetails.put("endRound", new TableInfo.Column("endRound", "INTEGER", true, 0));
        _columnsHeadToHeadDetails.put("status", new TableInfo.Column("status", "TEXT", true, 0));
        _columnsHeadToHeadDetails.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        // createDate is NOT NULL here while the column of the same name in headtohead allows null;
        // each table is compared only against its own expected shape.
        _columnsHeadToHeadDetails.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0));
        _columnsHeadToHeadDetails.put("partnerid", new TableInfo.Column("partnerid", "INTEGER", true, 0));
        _columnsHeadToHeadDetails.put("partnerleaderTeamId", new TableInfo.Column("partnerleaderTeamId", "INTEGER", true, 0));
        _columnsHeadToHeadDetails.put("partnerstatus", new TableInfo.Column("partnerstatus", "TEXT", true, 0));
        _columnsHeadToHeadDetails.put("partnerparticipantList", new TableInfo.Column("partnerparticipantList", "TEXT", false, 0));
        _columnsHeadToHeadDetails.put("opponentid", new TableInfo.Column("opponentid", "INTEGER", true, 0));
        _columnsHeadToHeadDetails.put("opponentleaderTeamId", new TableInfo.Column("opponentleaderTeamId", "INTEGER", true, 0));
        _columnsHeadToHeadDetails.put("opponentstatus", new TableInfo.Column("opponentstatus", "TEXT", true, 0));
        _columnsHeadToHeadDetails.put("opponentparticipantList", new TableInfo.Column("opponentparticipantList", "TEXT", false, 0));
        _columnsHeadToHeadDetails.put("confrontationList", new TableInfo.Column("confrontationList", "TEXT", true, 0));
        _columnsHeadToHeadDetails.put("winnerSquadId", new TableInfo.Column("winnerSquadId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeadToHeadDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeadToHeadDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeadToHeadDetails = new TableInfo("headtoheaddetails", _columnsHeadToHeadDetails, _foreignKeysHeadToHeadDetails, _indicesHeadToHeadDetails);
        final TableInfo _existingHeadToHeadDetails = TableInfo.read(_db, "headtoheaddetails");
        if (! _infoHeadToHeadDetails.equals(_existingHeadToHeadDetails)) {
          throw new IllegalStateException("Migration didn't properly handle headtoheaddetails(com.selvoro.cartolafc.localrepository.competition.HeadToHeadDetailsDTO).\n"
                  + " Expected:\n" + _infoHeadToHeadDetails + "\n"
                  + " Found:\n" + _existingHeadToHeadDetails);
        }
      }
    }, "4a16b711bcc88f8f690a6889d5423a3e", "e94bbda2b482a9ecd79f6523a02d25de");
    // The helper configuration takes the file name from the Room configuration, where a null name
    // gives an in-memory database, and uses _openHelper as callback so create, upgrade and open
    // events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration chooses the SQLite implementation; nothing is opened yet,
    // so creation and validation wait until a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names every table the tracker watches; these strings must match the table names in the
    // CREATE statements, and a table left out would not notify observers when its rows change.
    return new InvalidationTracker(this, "headtohead","marketstatus","rounds","teams","interstitialexpiration","headtoheaddetails");
  }

  @Override
  public void clearAllTables() {
    // Emptying every table is blocking disk work, so this throws when called on the main thread.
    super.assertNotMainThread();
    // Getting the writable database opens the file when needed, which can run createAllTables or
    // validateMigration before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The six deletes share one transaction through the database's own begin and end methods, so
      // if any statement throws, none of the deletes is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `headtohead`");
      _db.execSQL("DELETE FROM `marketstatus`");
      _db.execSQL("DELETE FROM `rounds`");
      _db.execSQL("DELETE FROM `teams`");
      _db.execSQL("DELETE FROM `interstitialexpiration`");
      _db.execSQL("DELETE FROM `headtoheaddetails`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached; being in finally,
      // it also ends the transaction after a failed delete.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when this method was called from within one; the file is then
      // simply not compacted here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HeadToHeadDAO headToHeadDao() {
    // Double-checked lazy creation: the fast path reads the volatile field without a lock, and the
    // second check inside synchronized makes two racing threads still build one instance. All six
    // getters lock on this same object, so building one DAO briefly blocks the first call of any
    // other.
    if (_headToHeadDAO != null) {
      return _headToHeadDAO;
    } else {
      synchronized(this) {
        if(_headToHeadDAO == null) {
          _headToHeadDAO = new HeadToHeadDAO_Impl(this);
        }
        return _headToHeadDAO;
      }
    }
  }

  @Override
  public HeadToHeadDetailsDAO headToHeadDetailsDao() {
    // Same pattern as headToHeadDao; once set, the field is never cleared, so every later call
    // returns the same HeadToHeadDetailsDAO_Impl built with this database.
    if (_headToHeadDetailsDAO != null) {
      return _headToHeadDetailsDAO;
    } else {
      synchronized(this) {
        if(_headToHeadDetailsDAO == null) {
          _headToHeadDetailsDAO = new HeadToHeadDetailsDAO_Impl(this);
        }
        return _headToHeadDetailsDAO;
      }
    }
  }

  @Override
  public MarketStatusDAO marketStatusDao() {
    // Returns the cached MarketStatusDAO when present; only the first callers reach the lock, and
    // later calls cost a single volatile read.
    if (_marketStatusDAO != null) {
      return _marketStatusDAO;
    } else {
      synchronized(this) {
        if(_marketStatusDAO == null) {
          _marketStatusDAO = new MarketStatusDAO_Impl(this);
        }
        return _marketStatusDAO;
      }
    }
  }

  @Override
  public RoundDAO roundDao() {
    // The null check is repeated inside the lock because another thread may have created the
    // RoundDAO between the first check and acquiring the lock.
    if (_roundDAO != null) {
      return _roundDAO;
    } else {
      synchronized(this) {
        if(_roundDAO == null) {
          _roundDAO = new RoundDAO_Impl(this);
        }
        return _roundDAO;
      }
    }
  }

  @Override
  public TeamDAO teamDao() {
    // Built on first use with this database as its constructor argument and kept for the life of
    // this instance, like the other DAOs.
    if (_teamDAO != null) {
      return _teamDAO;
    } else {
      synchronized(this) {
        if(_teamDAO == null) {
          _teamDAO = new TeamDAO_Impl(this);
        }
        return _teamDAO;
      }
    }
  }

  @Override
  public InterstitialExpirationDAO interstitialExpirationDao() {
    // Follows the same double-checked creation; the instance returned is the one stored in the
    // volatile field, so every caller shares one InterstitialExpirationDAO_Impl.
    if (_interstitialExpirationDAO != null) {
      return _interstitialExpirationDAO;
    } else {
      synchronized(this) {
        if(_interstitialExpirationDAO == null) {
          _interstitialExpirationDAO = new InterstitialExpirationDAO_Impl(this);
        }
        return _interstitialExpirationDAO;
      }
    }
  }
}
