/*
 * Sets up the Room database: createOpenHelper builds a SQLite open helper whose delegate creates
 * eleven tables plus Room's bookkeeping table, drops them for a destructive rebuild, and compares
 * the live schema of ten tables against the expected columns and indices.
 * createInvalidationTracker names the tables watched for changes, and clearAllTables empties all
 * eleven in one transaction. Nine getters hand out DAO objects. Each DAO is built lazily under a
 * lock on this object and kept in a volatile field, so later calls skip the lock. No type
 * converters, auto-migration specs or auto migrations are declared.
 */
package com.selvoro.cartolafc.room;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import score.ScoreDao;
import score.ScoreDaoImpl;

import app.cache.CacheDao;
import app.cache.CacheDaoImpl;
import app.cache.room.ClubDao;
import app.cache.room.LongTableDao;
import app.dto.BooleanDao;
import app.dto.BooleanDaoImpl;
import app.dto2.RoomStringTableDao;
import app.dto2.StringTableDao;
import app.headtohead.db.HeadToHeadDao;
import app.headtohead.db.HeadToHeadDaoImpl;
import app.headtohead.db.HeadToHeadDaoImpl2;
import app.headtohead.db.HeadToHeadQueries;
import app.ralsatec.IntTableDao;
import app.ralsatec.IntTableDaoImpl;
import dto.PositionDao;
import dto.PositionDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation: it creates eleven tables, checks the schema of ten and lazily builds
 * one instance of each DAO for the lifetime of this object.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for the object getMarketDao returns. It stays null until the first call. It is volatile
   * so a thread that reads it outside the lock sees a fully built instance written by another
   * thread.
   */
  public volatile HeadToHeadDaoImpl headToHeadDao;

  /**
   * Cache for getPlayerDao. It holds a HeadToHeadDaoImpl2 even though the getter's declared type
   * is HeadToHeadQueries.
   */
  public volatile HeadToHeadDaoImpl2 competitionDao;

  /**
   * Cache for getScoreDao, filled on its first call.
   */
  public volatile ScoreDaoImpl matchesDao;

  /**
   * Cache for getPositionDao. Despite its name, it holds a PositionDaoImpl.
   */
  public volatile PositionDaoImpl cacheDao;

  /**
   * Cache for getTeamDao. It holds a CacheDaoImpl, which the getter returns as CacheDao.
   */
  public volatile CacheDaoImpl teamDao;

  /**
   * Cache for getClubDao. The LongTableDao stored here is returned as a ClubDao.
   */
  public volatile LongTableDao longTableDao;

  /**
   * Cache for getRoundDao. It holds an IntTableDaoImpl.
   */
  public volatile IntTableDaoImpl stringTableDao;

  /**
   * Cache for getStatusDao. It holds a RoomStringTableDao, which is returned as a StringTableDao.
   */
  public volatile RoomStringTableDao booleanTableDao;

  /**
   * Cache for getResetDao. It holds a BooleanDaoImpl.
   */
  public volatile BooleanDaoImpl intTableDao;

  /**
   * Wraps a RoomOpenHelper around the delegate below and passes it as the callback to the helper
   * factory taken from the configuration. The database file named in the configuration is opened
   * through the returned helper, and every create, open, migrate and validate step reaches this
   * delegate through RoomOpenHelper.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 15 is the schema version given to the delegate. The two strings passed after the
    // delegate are the identity hashes RoomOpenHelper checks against the row stored in
    // room_master_table. The first one must stay equal to the value inserted by createAllTables,
    // or opening an existing file fails the identity check.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      
      // Runs on a brand-new database and after a destructive drop. IF NOT EXISTS keeps a second
      // run from failing on tables that are already present. Each statement here must match the
      // TableInfo built in onValidateSchema, column for column.
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `headtohead` (`id` INTEGER NOT NULL, `rule` INTEGER NOT NULL, `title` TEXT NOT NULL, `ownerTeamId` INTEGER NOT NULL, `description` TEXT, `partnersTeamIds` TEXT, `opponentLeaderId` INTEGER, `opponentsTeamIds` TEXT, `createDate` TEXT, `teamStatus` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `teams` (`id` INTEGER NOT NULL, `clubId` INTEGER NOT NULL, `slug` TEXT NOT NULL, `name` TEXT NOT NULL, `playerName` TEXT NOT NULL, `isPro` INTEGER NOT NULL, `isSimplified` INTEGER NOT NULL, `roundTeamId` INTEGER, `profilePicture` TEXT NOT NULL, `proRaffleToken` TEXT, `firstSeason` INTEGER NOT NULL, `facebookFriend` INTEGER NOT NULL, `followingFriend` INTEGER NOT NULL, `shieldType` INTEGER NOT NULL, `shieldPrintType` INTEGER NOT NULL, `shieldDecorationType` INTEGER NOT NULL, `shieldBackgroundColor` TEXT, `shieldBorderColor` TEXT, `shieldPrintPrimaryColor` TEXT, `shieldPrintSecondaryColor` TEXT, `shirtType` INTEGER NOT NULL, `shirtPrintType` INTEGER NOT NULL, `shirtColor` TEXT, `shirtPrintPrimaryColor` TEXT, `shirtPrintSecondaryColor` TEXT, `sponsorChestId` INTEGER NOT NULL, `sponsorArmId` INTEGER NOT NULL, `shieldPicture` TEXT, `shirtPicture` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `interstitialexpiration` (`key` INTEGER NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // This unique index is expected by name in onValidateSchema. Renaming it here without
        // renaming it there makes validation fail for interstitialexpiration.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_interstitialexpiration_key` ON `interstitialexpiration` (`key`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `headtoheaddetails` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `ownerTeamId` INTEGER NOT NULL, `rule` INTEGER NOT NULL, `startRound` INTEGER NOT NULL, `endRound` INTEGER NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `createDate` TEXT NOT NULL, `partnerid` INTEGER NOT NULL, `partnerleaderTeamId` INTEGER NOT NULL, `partnerstatus` TEXT NOT NULL, `partnerparticipantList` TEXT, `opponentid` INTEGER NOT NULL, `opponentleaderTeamId` INTEGER NOT NULL, `opponentstatus` TEXT NOT NULL, `opponentparticipantList` TEXT, `confrontationList` TEXT NOT NULL, `winnerSquadId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `matches` (`round` INTEGER NOT NULL, `clubs` TEXT NOT NULL, `matches` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`round`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `long_table` (`id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `int_table` (`id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `string_table` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `boolean_table` (`id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // followingfriends is created, dropped, cleared and tracked like the others, but
        // onValidateSchema builds no TableInfo for it, so a change to this statement is not caught
        // by validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `followingfriends` (`id` INTEGER NOT NULL, `friendName` TEXT NOT NULL, `friendPhoto` TEXT NOT NULL, `teamName` TEXT NOT NULL, `teamCrest` TEXT NOT NULL, `isPro` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table. It holds a single row with a fixed id, and INSERT OR
        // REPLACE overwrites that row instead of adding a second one when this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58c8d860a0a0bbe130df0c3d33265bdc')");
      }

      // Called by RoomOpenHelper when it falls back to rebuilding the database. The tables are
      // then recreated by createAllTables.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        // Exactly the eleven tables from createAllTables are dropped. A new table must be added here
        // as well, or a destructive rebuild leaves it in place and the later CREATE IF NOT EXISTS
        // keeps its old shape.
        db.execSQL("DROP TABLE IF EXISTS `headtohead`");
        db.execSQL("DROP TABLE IF EXISTS `teams`");
        db.execSQL("DROP TABLE IF EXISTS `interstitialexpiration`");
        db.execSQL("DROP TABLE IF EXISTS `headtoheaddetails`");
        db.execSQL("DROP TABLE IF EXISTS `matches`");
        db.execSQL("DROP TABLE IF EXISTS `cache`");
        db.execSQL("DROP TABLE IF EXISTS `long_table`");
        db.execSQL("DROP TABLE IF EXISTS `int_table`");
        db.execSQL("DROP TABLE IF EXISTS `string_table`");
        db.execSQL("DROP TABLE IF EXISTS `boolean_table`");
        db.execSQL("DROP TABLE IF EXISTS `followingfriends`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs after createAllTables when the database file was just created. No table data is
      // seeded here.
      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs every time the database is opened, after any create or migrate step has finished.
      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // Stores the open connection before anything else uses it, so invalidation tracking and
        // the open callbacks below work against this same database object.
        mDatabase = db;
        // Sets up change tracking on this connection before the callbacks run. Without it,
        // observers registered through the tracker would not be notified of writes to the listed
        // tables.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration. It removes the full-text-search content sync triggers Room
      // manages. This database declares no shadow tables, so there are normally none to remove.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is rebuilt after a migration. No full-text-search triggers are recreated, which
      // matches the empty shadow-table map in createInvalidationTracker.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each checked table, reads the live one with
      // TableInfo.read and compares them with equals. The checks run in a fixed order and stop at
      // the first mismatch, which is returned as a failed result whose text shows the expected and
      // found layouts. Only when all ten tables match does the method return success. A null
      // default value in each Column means no DEFAULT clause is expected, matching the CREATE
      // statements.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity is the column count of the table, 10 here. In each TableInfo.Column the first int is
        // 1 only for the PRIMARY KEY column and 0 elsewhere. The boolean is true exactly where the
        // CREATE statement says NOT NULL. For example, `description` has no NOT NULL, so it gets
        // false.
        final HashMap<String, TableInfo.Column> _columnsHeadtohead = new HashMap<String, TableInfo.Column>(10);
        _columnsHeadtohead.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHeadtohead.put("rule", new TableInfo.Column("rule", "INTEGER", true, 0, null, 1));
        _columnsHeadtohead.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsHeadtohead.put("ownerTeamId", new TableInfo.Column("ownerTeamId", "INTEGER", true, 0, null, 1));
        _columnsHeadtohead.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsHeadtohead.put("partnersTeamIds", new TableInfo.Column("partnersTeamIds", "TEXT", false, 0, null, 1));
        _columnsHeadtohead.put("opponentLeaderId", new TableInfo.Column("opponentLeaderId", "INTEGER", false, 0, null, 1));
        _columnsHeadtohead.put("opponentsTeamIds", new TableInfo.Column("opponentsTeamIds", "TEXT", false, 0, null, 1));
        _columnsHeadtohead.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, 1));
        _columnsHeadtohead.put("teamStatus", new TableInfo.Column("teamStatus", "TEXT", true, 0, null, 1));
        // No foreign keys and no indices are expected. A live table that gained an index or a
        // foreign key would therefore not be equal and would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeadtohead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeadtohead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeadtohead = new TableInfo("headtohead", _columnsHeadtohead, _foreignKeysHeadtohead, _indicesHeadtohead);
        // Reads the table's current columns, keys and indices from the open database, so the
        // comparison reflects the real file and not the CREATE text.
        final TableInfo _existingHeadtohead = TableInfo.read(db, "headtohead");
        // A mismatch returns at once, so the tables after this one are not read at all on that
        // call.
        if (!_infoHeadtohead.equals(_existingHeadtohead)) {
          return new RoomOpenHelper.ValidationResult(false, "headtohead(com.selvoro.cartolafc.room.competition.HeadToHeadDTO).\n Expected:\n" + _infoHeadtohead + "\n Found:\n" + _existingHeadtohead);
        }
        // 29 columns, matching the `teams` CREATE statement. One put call per
        // column.
        final HashMap<String, TableInfo.Column> _columnsTeams = new HashMap<String, TableInfo.Column>(29);
        _columnsTeams.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTeams.put("clubId", new TableInfo.Column("clubId", "INTEGER", true, 0, null, 1));
        _columnsTeams.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsTeams.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTeams.put("playerName", new TableInfo.Column("playerName", "TEXT", true, 0, null, 1));
        _columnsTeams.put("isPro", new TableInfo.Column("isPro", "INTEGER", true, 0, null, 1));
        _columnsTeams.put("isSimplified", new TableInfo.Column("isSimplified", "INTEGER", true, 0, null, 1));
        _columnsTeams.put("roundTeamId", new TableInfo.Column("roundTeamId", "INTEGER", false, 0, null, 1));
        _columnsTeams.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", true, 0, null, 1));
        _columnsTeams.put("proRaffleToken", new TableInfo.Column("proRaffleToken", "TEXT", false, 0, null, 1));
        _columnsTeams.put("firstSeason", new TableInfo.Column("firstSeason", "INTEGER", true, 0, null, 1));
        _columnsTeams.put("facebookFriend", new TableInfo.Column("facebookFriend", "INTEGER", true, 0, null, 1));
        _columnsTeams.put("followingFriend", new TableInfo.Column("followingFriend", "INTEGER", true, 0, null, 1));
        _columnsTeams.put("shieldType", new TableInfo.Column("shieldType", "INTEGER", true, 0, null, 1));
        _columnsTeams.put("shieldPrintType", new TableInfo.Column("shieldPrintType", "INTEGER", true, 0, null, 1));
        _columnsTeams.put("shieldDecorationType", new TableInfo.Column("shieldDecorationType", "INTEGER", true, 0, null, 1));
        _columnsTeams.put("shieldBackgroundColor", new TableInfo.Column("shieldBackgroundColor", "TEXT", false, 0, null, 1));
        _columnsTeams.put("shieldBorderColor", new TableInfo.Column("shieldBorderColor", "TEXT", false, 0, null, 1));
        _columnsTeams.put("shieldPrintPrimaryColor", new TableInfo.Column("shieldPrintPrimaryColor", "TEXT", false, 0, null, 1));
        _columnsTeams.put("shieldPrintSecondaryColor", new TableInfo.Column("shieldPrintSecondaryColor", "TEXT", false, 0, null, 1));
        _columnsTeams.put("shirtType", new TableInfo.Column("shirtType", "INTEGER", true, 0, null, 1));
        _columnsTeams.put("shirtPrintType", new TableInfo.Column("shirtPrintType", "INTEGER", true, 0, null, 1));
        _columnsTeams.put("shirtColor", new TableInfo.Column("shirtColor", "TEXT", false, 0, null, 1));
        _columnsTeams.put("shirtPrintPrimaryColor", new TableInfo.Column("shirtPrintPrimaryColor", "TEXT", false, 0, null, 1));
        _columnsTeams.put("shirtPrintSecondaryColor", new TableInfo.Column("shirtPrintSecondaryColor", "TEXT", false, 0, null, 1));
        _columnsTeams.put("sponsorChestId", new TableInfo.Column("sponsorChestId", "INTEGER", true, 0, null, 1));
        _columnsTeams.put("sponsorArmId", new TableInfo.Column("sponsorArmId", "INTEGER", true, 0, null, 1));
        _columnsTeams.put("shieldPicture", new TableInfo.Column("shieldPicture", "TEXT", false, 0, null, 1));
        _columnsTeams.put("shirtPicture", new TableInfo.Column("shirtPicture", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeams = new TableInfo("teams", _columnsTeams, _foreignKeysTeams, _indicesTeams);
        final TableInfo _existingTeams = TableInfo.read(db, "teams");
        if (!_infoTeams.equals(_existingTeams)) {
          return new RoomOpenHelper.ValidationResult(false, "teams(com.selvoro.cartolafc.room.team.TeamInfoDTO).\n Expected:\n" + _infoTeams + "\n Found:\n" + _existingTeams);
        }
        // Two columns. `key` is the primary key, so its Column has primary-key position 1, while
        // `date` has 0.
        final HashMap<String, TableInfo.Column> _columnsInterstitialexpiration = new HashMap<String, TableInfo.Column>(2);
        _columnsInterstitialexpiration.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, 1));
        _columnsInterstitialexpiration.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterstitialexpiration = new HashSet<TableInfo.ForeignKey>(0);
        // Unlike the other tables, this one expects one index. The set is sized for that single
        // entry.
        final HashSet<TableInfo.Index> _indicesInterstitialexpiration = new HashSet<TableInfo.Index>(1);
        // The index must be unique, cover only `key` and be ascending, the same as the CREATE
        // UNIQUE INDEX statement in createAllTables. If any of these differ, the equals check
        // below fails.
        _indicesInterstitialexpiration.add(new TableInfo.Index("index_interstitialexpiration_key", true, Arrays.asList("key"), Arrays.asList("ASC")));
        final TableInfo _infoInterstitialexpiration = new TableInfo("interstitialexpiration", _columnsInterstitialexpiration, _foreignKeysInterstitialexpiration, _indicesInterstitialexpiration);
        final TableInfo _existingInterstitialexpiration = TableInfo.read(db, "interstitialexpiration");
        if (!_infoInterstitialexpiration.equals(_existingInterstitialexpiration)) {
          return new RoomOpenHelper.ValidationResult(false, "interstitialexpiration(com.selvoro.cartolafc.room.advertisement.InterstitialExpirationDateDTO).\n Expected:\n" + _infoInterstitialexpiration + "\n Found:\n" + _existingInterstitialexpiration);
        }
        // Twenty columns, matching the `headtoheaddetails` CREATE statement. Only `description`
        // and the two participant lists are nullable. The rest, including `createDate`, carry NOT
        // NULL here, unlike `createDate` in `headtohead`.
        final HashMap<String, TableInfo.Column> _columnsHeadtoheaddetails = new HashMap<String, TableInfo.Column>(20);
        _columnsHeadtoheaddetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHeadtoheaddetails.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsHeadtoheaddetails.put("ownerTeamId", new TableInfo.Column("ownerTeamId", "INTEGER", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("rule", new TableInfo.Column("rule", "INTEGER", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("startRound", new TableInfo.Column("startRound", "INTEGER", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("endRound", new TableInfo.Column("endRound", "INTEGER", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("partnerid", new TableInfo.Column("partnerid", "INTEGER", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("partnerleaderTeamId", new TableInfo.Column("partnerleaderTeamId", "INTEGER", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("partnerstatus", new TableInfo.Column("partnerstatus", "TEXT", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("partnerparticipantList", new TableInfo.Column("partnerparticipantList", "TEXT", false, 0, null, 1));
        _columnsHeadtoheaddetails.put("opponentid", new TableInfo.Column("opponentid", "INTEGER", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("opponentleaderTeamId", new TableInfo.Column("opponentleaderTeamId", "INTEGER", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("opponentstatus", new TableInfo.Column("opponentstatus", "TEXT", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("opponentparticipantList", new TableInfo.Column("opponentparticipantList", "TEXT", false, 0, null, 1));
        _columnsHeadtoheaddetails.put("confrontationList", new TableInfo.Column("confrontationList", "TEXT", true, 0, null, 1));
        _columnsHeadtoheaddetails.put("winnerSquadId", new TableInfo.Column("winnerSquadId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeadtoheaddetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeadtoheaddetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeadtoheaddetails = new TableInfo("headtoheaddetails", _columnsHeadtoheaddetails, _foreignKeysHeadtoheaddetails, _indicesHeadtoheaddetails);
        final TableInfo _existingHeadtoheaddetails = TableInfo.read(db, "headtoheaddetails");
        if (!_infoHeadtoheaddetails.equals(_existingHeadtoheaddetails)) {
          return new RoomOpenHelper.ValidationResult(false, "headtoheaddetails(com.selvoro.cartolafc.room.competition.HeadToHeadDetailsDTO).\n Expected:\n" + _infoHeadtoheaddetails + "\n Found:\n" + _existingHeadtoheaddetails);
        }
        // The matches table is keyed by the INTEGER `round`, so there is one row per round. Its
        // three other columns are all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMatches = new HashMap<String, TableInfo.Column>(4);
        _columnsMatches.put("round", new TableInfo.Column("round", "INTEGER", true, 1, null, 1));
        _columnsMatches.put("clubs", new TableInfo.Column("clubs", "TEXT", true, 0, null, 1));
        _columnsMatches.put("matches", new TableInfo.Column("matches", "TEXT", true, 0, null, 1));
        _columnsMatches.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatches = new TableInfo("matches", _columnsMatches, _foreignKeysMatches, _indicesMatches);
        final TableInfo _existingMatches = TableInfo.read(db, "matches");
        if (!_infoMatches.equals(_existingMatches)) {
          return new RoomOpenHelper.ValidationResult(false, "matches(com.selvoro.cartolafc.room.matches.MatchesDTO).\n Expected:\n" + _infoMatches + "\n Found:\n" + _existingMatches);
        }
        // The cache table is keyed by a TEXT `id`. Its `data` and `createdAt` columns are both
        // required.
        final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(3);
        _columnsCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCache.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        _columnsCache.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
        final TableInfo _existingCache = TableInfo.read(db, "cache");
        if (!_infoCache.equals(_existingCache)) {
          return new RoomOpenHelper.ValidationResult(false, "cache(com.selvoro.cartolafc.room.cache.CacheDTO).\n Expected:\n" + _infoCache + "\n Found:\n" + _existingCache);
        }
        // The long, int, string and boolean tables share one shape: a TEXT primary key `id` and a
        // NOT NULL `value`. Only string_table's `value` is TEXT. The other three store `value` as
        // INTEGER, including the boolean table.
        final HashMap<String, TableInfo.Column> _columnsLongTable = new HashMap<String, TableInfo.Column>(2);
        _columnsLongTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLongTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLongTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLongTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLongTable = new TableInfo("long_table", _columnsLongTable, _foreignKeysLongTable, _indicesLongTable);
        final TableInfo _existingLongTable = TableInfo.read(db, "long_table");
        if (!_infoLongTable.equals(_existingLongTable)) {
          return new RoomOpenHelper.ValidationResult(false, "long_table(com.selvoro.cartolafc.room.longtable.LongDTO).\n Expected:\n" + _infoLongTable + "\n Found:\n" + _existingLongTable);
        }
        final HashMap<String, TableInfo.Column> _columnsIntTable = new HashMap<String, TableInfo.Column>(2);
        _columnsIntTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsIntTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntTable = new TableInfo("int_table", _columnsIntTable, _foreignKeysIntTable, _indicesIntTable);
        final TableInfo _existingIntTable = TableInfo.read(db, "int_table");
        if (!_infoIntTable.equals(_existingIntTable)) {
          return new RoomOpenHelper.ValidationResult(false, "int_table(com.selvoro.cartolafc.room.inttable.IntDTO).\n Expected:\n" + _infoIntTable + "\n Found:\n" + _existingIntTable);
        }
        final HashMap<String, TableInfo.Column> _columnsStringTable = new HashMap<String, TableInfo.Column>(2);
        _columnsStringTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsStringTable.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStringTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStringTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStringTable = new TableInfo("string_table", _columnsStringTable, _foreignKeysStringTable, _indicesStringTable);
        final TableInfo _existingStringTable = TableInfo.read(db, "string_table");
        if (!_infoStringTable.equals(_existingStringTable)) {
          return new RoomOpenHelper.ValidationResult(false, "string_table(com.selvoro.cartolafc.room.stringtable.StringDTO).\n Expected:\n" + _infoStringTable + "\n Found:\n" + _existingStringTable);
        }
        final HashMap<String, TableInfo.Column> _columnsBooleanTable = new HashMap<String, TableInfo.Column>(2);
        _columnsBooleanTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBooleanTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooleanTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooleanTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooleanTable = new TableInfo("boolean_table", _columnsBooleanTable, _foreignKeysBooleanTable, _indicesBooleanTable);
        final TableInfo _existingBooleanTable = TableInfo.read(db, "boolean_table");
        if (!_infoBooleanTable.equals(_existingBooleanTable)) {
          return new RoomOpenHelper.ValidationResult(false, "boolean_table(com.selvoro.cartolafc.room.booleantable.BooleanDTO).\n Expected:\n" + _infoBooleanTable + "\n Found:\n" + _existingBooleanTable);
        }
        // Reached only when all ten TableInfo comparisons were equal. The null message signals no
        // error.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "58c8d860a0a0bbe130df0c3d33265bdc", "c13a0a73507c9786646e1cb1890222fb");
    // Reuses the context and file name from the Room configuration and installs the RoomOpenHelper
    // built above as the open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback, false, false);
    // The factory comes from the configuration, so the concrete SQLite helper is chosen when the
    // database is built, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Both maps are empty: no table has a full-text-search shadow table and no database view depends
   * on these tables. All eleven created tables are passed by name.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the created table names exactly. A table missing from this list would
    // not trigger change notifications to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "headtohead","teams","interstitialexpiration","headtoheaddetails","matches","cache","long_table","int_table","string_table","boolean_table","followingfriends");
  }

  /**
   * Empties every table while keeping the schema. Because no foreign keys are declared, the order
   * of the DELETE statements does not matter.
   */
  @Override
  public final void clearAllTables() {
    // Fails fast when called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eleven deletes share one transaction. setTransactionSuccessful runs only after the last
      // delete, so if any delete throws, endTransaction ends without success and no table is
      // cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `headtohead`");
      _db.execSQL("DELETE FROM `teams`");
      _db.execSQL("DELETE FROM `interstitialexpiration`");
      _db.execSQL("DELETE FROM `headtoheaddetails`");
      _db.execSQL("DELETE FROM `matches`");
      _db.execSQL("DELETE FROM `cache`");
      _db.execSQL("DELETE FROM `long_table`");
      _db.execSQL("DELETE FROM `int_table`");
      _db.execSQL("DELETE FROM `string_table`");
      _db.execSQL("DELETE FROM `boolean_table`");
      _db.execSQL("DELETE FROM `followingfriends`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even after a failed delete. A FULL checkpoint moves the
      // write-ahead log back into the main file. The cursor it returns is closed at once, since
      // only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction above only ended the nested one, inTransaction stays true, and
      // the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists the nine DAO types this database hands out. Each maps to an empty list because none of
   * them needs a type converter.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HeadToHeadDao.class, Collections.emptyList());
    _typeConvertersMap.put(HeadToHeadQueries.class, Collections.emptyList());
    _typeConvertersMap.put(ScoreDao.class, Collections.emptyList());
    _typeConvertersMap.put(PositionDao.class, Collections.emptyList());
    _typeConvertersMap.put(CacheDao.class, Collections.emptyList());
    _typeConvertersMap.put(ClubDao.class, Collections.emptyList());
    _typeConvertersMap.put(IntTableDao.class, Collections.emptyList());
    _typeConvertersMap.put(StringTableDao.class, Collections.emptyList());
    _typeConvertersMap.put(BooleanDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set, since no auto migration needs a spec class.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _requiredAutoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _requiredAutoMigrationSpecs;
  }

  /**
   * No auto migrations exist, so the given spec map is not consulted and an empty list is
   * returned.
   */
  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Double-checked locking. The first null test avoids taking the lock once the field is set. The
   * second test, inside synchronized(this), stops two threads that both saw null from building two
   * instances. For example, if threads A and B both miss, A builds and stores the DAO, and B then
   * finds it set and returns A's object.
   */
  @Override
  public final HeadToHeadDao getMarketDao() {
    if (headToHeadDao != null) {
      return headToHeadDao;
    } else {
      synchronized(this) {
        if(headToHeadDao == null) {
          headToHeadDao = new HeadToHeadDaoImpl(this);
        }
        return headToHeadDao;
      }
    }
  }

  /**
   * Same lazy pattern. It builds a HeadToHeadDaoImpl2 on the first call and returns the cached one
   * after that.
   */
  @Override
  public final HeadToHeadQueries getPlayerDao() {
    if (competitionDao != null) {
      return competitionDao;
    } else {
      synchronized(this) {
        if(competitionDao == null) {
          competitionDao = new HeadToHeadDaoImpl2(this);
        }
        return competitionDao;
      }
    }
  }

  /**
   * Same lazy pattern. It creates a ScoreDaoImpl on the first call and keeps it in matchesDao.
   */
  @Override
  public final ScoreDao getScoreDao() {
    if (matchesDao != null) {
      return matchesDao;
    } else {
      synchronized(this) {
        if(matchesDao == null) {
          matchesDao = new ScoreDaoImpl(this);
        }
        return matchesDao;
      }
    }
  }

  /**
   * Same lazy pattern. The PositionDaoImpl is stored in the field named cacheDao.
   */
  @Override
  public final PositionDao getPositionDao() {
    if (cacheDao != null) {
      return cacheDao;
    } else {
      synchronized(this) {
        if(cacheDao == null) {
          cacheDao = new PositionDaoImpl(this);
        }
        return cacheDao;
      }
    }
  }

  /**
   * Same lazy pattern. It returns the CacheDaoImpl kept in teamDao.
   */
  @Override
  public final CacheDao getTeamDao() {
    if (teamDao != null) {
      return teamDao;
    } else {
      synchronized(this) {
        if(teamDao == null) {
          teamDao = new CacheDaoImpl(this);
        }
        return teamDao;
      }
    }
  }

  /**
   * Same lazy pattern. A LongTableDao is built and returned as the ClubDao.
   */
  @Override
  public final ClubDao getClubDao() {
    if (longTableDao != null) {
      return longTableDao;
    } else {
      synchronized(this) {
        if(longTableDao == null) {
          longTableDao = new LongTableDao(this);
        }
        return longTableDao;
      }
    }
  }

  /**
   * Same lazy pattern. An IntTableDaoImpl is built and cached in the field named stringTableDao.
   */
  @Override
  public final IntTableDao getRoundDao() {
    if (stringTableDao != null) {
      return stringTableDao;
    } else {
      synchronized(this) {
        if(stringTableDao == null) {
          stringTableDao = new IntTableDaoImpl(this);
        }
        return stringTableDao;
      }
    }
  }

  /**
   * Same lazy pattern. A RoomStringTableDao is built and cached in the field named
   * booleanTableDao.
   */
  @Override
  public final StringTableDao getStatusDao() {
    if (booleanTableDao != null) {
      return booleanTableDao;
    } else {
      synchronized(this) {
        if(booleanTableDao == null) {
          booleanTableDao = new RoomStringTableDao(this);
        }
        return booleanTableDao;
      }
    }
  }

  /**
   * Same lazy pattern. A BooleanDaoImpl is built and cached in the field named intTableDao. All
   * nine getters lock on this same object, so a first call to one getter can briefly wait on
   * another getter's first call.
   */
  @Override
  public final BooleanDao getResetDao() {
    if (intTableDao != null) {
      return intTableDao;
    } else {
      synchronized(this) {
        if(intTableDao == null) {
          intTableDao = new BooleanDaoImpl(this);
        }
        return intTableDao;
      }
    }
  }
}
