package com.selvoro.cartolafc.room;

import I0.f_2;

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
import androidx.compose.ui.layout.G_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.work.impl.E_2;
import androidx.work.impl.F_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation: it creates and checks the schema of ten tables and lazily builds
 * one instance of each DAO for the lifetime of this object.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO fields are volatile so the unlocked null checks in the getters never see a partly
   * built instance. Each field is filled lazily by its getter below.
   */
  public volatile HeadToHeadDaoImpl headToHeadDao;

  public volatile HeadToHeadDaoImpl2 competitionDao;

  public volatile ScoreDaoImpl matchesDao;

  public volatile PositionDaoImpl cacheDao;

  public volatile CacheDaoImpl teamDao;

  public volatile LongTableDao longTableDao;

  public volatile IntTableDaoImpl stringTableDao;

  public volatile RoomStringTableDao booleanTableDao;

  public volatile BooleanDaoImpl intTableDao;

  @Override
  public final J0.c_2 createOpenHelper(DatabaseConfiguration configuration) {
    // The 15 given to the delegate is the schema version. The first hash passed with the callback
    // must equal the identity_hash string written into room_master_table below, character for
    // character.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      
      @Override
      public final void createAllTables(J0.b_2 db) {
        // Each CREATE here must agree with the matching description in onValidateSchema: same
        // column names, types, NOT NULL flags, primary key and indices. Changing one without the
        // other makes every open fail validation. IF NOT EXISTS makes a repeat run leave existing
        // tables and data as they are.
        db.v("CREATE TABLE IF NOT EXISTS `headtohead` (`id` INTEGER NOT NULL, `rule` INTEGER NOT NULL, `title` TEXT NOT NULL, `ownerTeamId` INTEGER NOT NULL, `description` TEXT, `partnersTeamIds` TEXT, `opponentLeaderId` INTEGER, `opponentsTeamIds` TEXT, `createDate` TEXT, `teamStatus` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.v("CREATE TABLE IF NOT EXISTS `teams` (`id` INTEGER NOT NULL, `clubId` INTEGER NOT NULL, `slug` TEXT NOT NULL, `name` TEXT NOT NULL, `playerName` TEXT NOT NULL, `isPro` INTEGER NOT NULL, `isSimplified` INTEGER NOT NULL, `roundTeamId` INTEGER, `profilePicture` TEXT NOT NULL, `proRaffleToken` TEXT, `firstSeason` INTEGER NOT NULL, `facebookFriend` INTEGER NOT NULL, `followingFriend` INTEGER NOT NULL, `shieldType` INTEGER NOT NULL, `shieldPrintType` INTEGER NOT NULL, `shieldDecorationType` INTEGER NOT NULL, `shieldBackgroundColor` TEXT, `shieldBorderColor` TEXT, `shieldPrintPrimaryColor` TEXT, `shieldPrintSecondaryColor` TEXT, `shirtType` INTEGER NOT NULL, `shirtPrintType` INTEGER NOT NULL, `shirtColor` TEXT, `shirtPrintPrimaryColor` TEXT, `shirtPrintSecondaryColor` TEXT, `sponsorChestId` INTEGER NOT NULL, `sponsorArmId` INTEGER NOT NULL, `shieldPicture` TEXT, `shirtPicture` TEXT, PRIMARY KEY(`id`))");
        db.v("CREATE TABLE IF NOT EXISTS `interstitialexpiration` (`key` INTEGER NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // The validation step expects this index by this exact name, unique and ascending on
        // `key`. It covers the same column as the primary key, and both must stay.
        db.v("CREATE UNIQUE INDEX IF NOT EXISTS `index_interstitialexpiration_key` ON `interstitialexpiration` (`key`)");
        db.v("CREATE TABLE IF NOT EXISTS `headtoheaddetails` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `ownerTeamId` INTEGER NOT NULL, `rule` INTEGER NOT NULL, `startRound` INTEGER NOT NULL, `endRound` INTEGER NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `createDate` TEXT NOT NULL, `partnerid` INTEGER NOT NULL, `partnerleaderTeamId` INTEGER NOT NULL, `partnerstatus` TEXT NOT NULL, `partnerparticipantList` TEXT, `opponentid` INTEGER NOT NULL, `opponentleaderTeamId` INTEGER NOT NULL, `opponentstatus` TEXT NOT NULL, `opponentparticipantList` TEXT, `confrontationList` TEXT NOT NULL, `winnerSquadId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.v("CREATE TABLE IF NOT EXISTS `matches` (`round` INTEGER NOT NULL, `clubs` TEXT NOT NULL, `matches` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`round`))");
        db.v("CREATE TABLE IF NOT EXISTS `cache` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.v("CREATE TABLE IF NOT EXISTS `long_table` (`id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.v("CREATE TABLE IF NOT EXISTS `int_table` (`id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.v("CREATE TABLE IF NOT EXISTS `string_table` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.v("CREATE TABLE IF NOT EXISTS `boolean_table` (`id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is not in dropAllTables, clearAllTables or the invalidation tracker
        // list, so it survives drops and clears.
        db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so each run overwrites the
        // stored hash instead of adding rows.
        db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58c8d860a0a0bbe130df0c3d33265bdc')");
      }

      @Override
      public final void dropAllTables(J0.b_2 db) {
        // Exactly the ten tables from createAllTables are dropped. A new table must be added here
        // as well, or a destructive rebuild leaves it in place and the later CREATE IF NOT EXISTS
        // keeps its old shape.
        db.v("DROP TABLE IF EXISTS `headtohead`");
        db.v("DROP TABLE IF EXISTS `teams`");
        db.v("DROP TABLE IF EXISTS `interstitialexpiration`");
        db.v("DROP TABLE IF EXISTS `headtoheaddetails`");
        db.v("DROP TABLE IF EXISTS `matches`");
        db.v("DROP TABLE IF EXISTS `cache`");
        db.v("DROP TABLE IF EXISTS `long_table`");
        db.v("DROP TABLE IF EXISTS `int_table`");
        db.v("DROP TABLE IF EXISTS `string_table`");
        db.v("DROP TABLE IF EXISTS `boolean_table`");
        // Each callback is only touched through getClass(), so nothing is called on it here. A
        // null entry in mCallbacks would still throw NullPointerException.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(J0.b_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(J0.b_2 db) {
        // mDatabase is assigned before the invalidation tracker is set up and before any
        // callback's a(db) runs, so both see the database that was just opened.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public final void onPreMigrate(J0.b_2 db) {
        I0.c_2.a(db);
      }

      @Override
      public final void onPostMigrate(J0.b_2 db) {
      }

      // Tables are checked one at a time in a fixed order. The first mismatch returns an invalid
      // result whose message names the table, its entity class, and the expected and found
      // descriptions, and the tables after it are not checked. The result is valid only when all
      // ten tables match.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(J0.b_2 db) {
        // The capacity is the column count of the table, 10 here. In each f_2.a_2 the first int is
        // 1 only for the PRIMARY KEY column and 0 elsewhere. The boolean is true exactly where the
        // CREATE statement says NOT NULL. For example, `description` has no NOT NULL, so it gets
        // false.
        final HashMap<String, f_2.a_2> _columnsHeadtohead = new HashMap<String, f_2.a_2>(10);
        _columnsHeadtohead.put("id", new f_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsHeadtohead.put("rule", new f_2.a_2(0, "rule", "INTEGER", null, true, 1));
        _columnsHeadtohead.put("title", new f_2.a_2(0, "title", "TEXT", null, true, 1));
        _columnsHeadtohead.put("ownerTeamId", new f_2.a_2(0, "ownerTeamId", "INTEGER", null, true, 1));
        _columnsHeadtohead.put("description", new f_2.a_2(0, "description", "TEXT", null, false, 1));
        _columnsHeadtohead.put("partnersTeamIds", new f_2.a_2(0, "partnersTeamIds", "TEXT", null, false, 1));
        _columnsHeadtohead.put("opponentLeaderId", new f_2.a_2(0, "opponentLeaderId", "INTEGER", null, false, 1));
        _columnsHeadtohead.put("opponentsTeamIds", new f_2.a_2(0, "opponentsTeamIds", "TEXT", null, false, 1));
        _columnsHeadtohead.put("createDate", new f_2.a_2(0, "createDate", "TEXT", null, false, 1));
        // The last column of the table goes to F_2.b together with the map instead of being put
        // directly. The set F_2.b returns is used as this table's foreign-key set.
        final HashSet _foreignKeysHeadtohead = F_2.b(_columnsHeadtohead, "teamStatus", new f_2.a_2(0, "teamStatus", "TEXT", null, true, 1), 0);
        final HashSet<f_2.d_2> _indicesHeadtohead = new HashSet<f_2.d_2>(0);
        final f_2 _infoHeadtohead = new f_2("headtohead", _columnsHeadtohead, _foreignKeysHeadtohead, _indicesHeadtohead);
        final f_2 _existingHeadtohead = f_2.a(db, "headtohead");
        if (!_infoHeadtohead.equals(_existingHeadtohead)) {
          return new RoomOpenHelper.ValidationResult(false, E_2.b("headtohead(com.selvoro.cartolafc.room.competition.HeadToHeadDTO).\n Expected:\n",
                  _infoHeadtohead, "\n Found:\n", _existingHeadtohead));
        }
        // 29 columns, matching the `teams` CREATE statement. The 28 put calls plus `shirtPicture`
        // at F_2.b add up to that count.
        final HashMap<String, f_2.a_2> _columnsTeams = new HashMap<String, f_2.a_2>(29);
        _columnsTeams.put("id", new f_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsTeams.put("clubId", new f_2.a_2(0, "clubId", "INTEGER", null, true, 1));
        _columnsTeams.put("slug", new f_2.a_2(0, "slug", "TEXT", null, true, 1));
        _columnsTeams.put("name", new f_2.a_2(0, "name", "TEXT", null, true, 1));
        _columnsTeams.put("playerName", new f_2.a_2(0, "playerName", "TEXT", null, true, 1));
        _columnsTeams.put("isPro", new f_2.a_2(0, "isPro", "INTEGER", null, true, 1));
        _columnsTeams.put("isSimplified", new f_2.a_2(0, "isSimplified", "INTEGER", null, true, 1));
        _columnsTeams.put("roundTeamId", new f_2.a_2(0, "roundTeamId", "INTEGER", null, false, 1));
        _columnsTeams.put("profilePicture", new f_2.a_2(0, "profilePicture", "TEXT", null, true, 1));
        _columnsTeams.put("proRaffleToken", new f_2.a_2(0, "proRaffleToken", "TEXT", null, false, 1));
        _columnsTeams.put("firstSeason", new f_2.a_2(0, "firstSeason", "INTEGER", null, true, 1));
        _columnsTeams.put("facebookFriend", new f_2.a_2(0, "facebookFriend", "INTEGER", null, true, 1));
        _columnsTeams.put("followingFriend", new f_2.a_2(0, "followingFriend", "INTEGER", null, true, 1));
        _columnsTeams.put("shieldType", new f_2.a_2(0, "shieldType", "INTEGER", null, true, 1));
        _columnsTeams.put("shieldPrintType", new f_2.a_2(0, "shieldPrintType", "INTEGER", null, true, 1));
        _columnsTeams.put("shieldDecorationType", new f_2.a_2(0, "shieldDecorationType", "INTEGER", null, true, 1));
        _columnsTeams.put("shieldBackgroundColor", new f_2.a_2(0, "shieldBackgroundColor", "TEXT", null, false, 1));
        _columnsTeams.put("shieldBorderColor", new f_2.a_2(0, "shieldBorderColor", "TEXT", null, false, 1));
        _columnsTeams.put("shieldPrintPrimaryColor", new f_2.a_2(0, "shieldPrintPrimaryColor", "TEXT", null, false, 1));
        _columnsTeams.put("shieldPrintSecondaryColor", new f_2.a_2(0, "shieldPrintSecondaryColor", "TEXT", null, false, 1));
        _columnsTeams.put("shirtType", new f_2.a_2(0, "shirtType", "INTEGER", null, true, 1));
        _columnsTeams.put("shirtPrintType", new f_2.a_2(0, "shirtPrintType", "INTEGER", null, true, 1));
        _columnsTeams.put("shirtColor", new f_2.a_2(0, "shirtColor", "TEXT", null, false, 1));
        _columnsTeams.put("shirtPrintPrimaryColor", new f_2.a_2(0, "shirtPrintPrimaryColor", "TEXT", null, false, 1));
        _columnsTeams.put("shirtPrintSecondaryColor", new f_2.a_2(0, "shirtPrintSecondaryColor", "TEXT", null, false, 1));
        _columnsTeams.put("sponsorChestId", new f_2.a_2(0, "sponsorChestId", "INTEGER", null, true, 1));
        _columnsTeams.put("sponsorArmId", new f_2.a_2(0, "sponsorArmId", "INTEGER", null, true, 1));
        _columnsTeams.put("shieldPicture", new f_2.a_2(0, "shieldPicture", "TEXT", null, false, 1));
        final HashSet _foreignKeysTeams = F_2.b(_columnsTeams, "shirtPicture", new f_2.a_2(0, "shirtPicture", "TEXT", null, false, 1), 0);
        final HashSet<f_2.d_2> _indicesTeams = new HashSet<f_2.d_2>(0);
        final f_2 _infoTeams = new f_2("teams", _columnsTeams, _foreignKeysTeams, _indicesTeams);
        final f_2 _existingTeams = f_2.a(db, "teams");
        if (!_infoTeams.equals(_existingTeams)) {
          return new RoomOpenHelper.ValidationResult(false, E_2.b("teams(com.selvoro.cartolafc.room.team.TeamInfoDTO).\n Expected:\n",
                  _infoTeams, "\n Found:\n", _existingTeams));
        }
        // The `key` column is both the primary key and the only column of the unique index, so its
        // first argument is 1 and the index set below is not empty.
        final HashMap<String, f_2.a_2> _columnsInterstitialexpiration = new HashMap<String, f_2.a_2>(2);
        _columnsInterstitialexpiration.put("key", new f_2.a_2(1, "key", "INTEGER", null, true, 1));
        final HashSet _foreignKeysInterstitialexpiration = F_2.b(_columnsInterstitialexpiration, "date", new f_2.a_2(0, "date", "INTEGER", null, true, 1), 0);
        final HashSet<f_2.d_2> _indicesInterstitialexpiration = new HashSet<f_2.d_2>(1);
        // This must mirror the CREATE UNIQUE INDEX statement: the name, true for unique, the
        // single column `key`, and ASC order.
        _indicesInterstitialexpiration.add(new f_2.d_2("index_interstitialexpiration_key", true, Arrays.asList("key"), Arrays.asList("ASC")));
        final f_2 _infoInterstitialexpiration = new f_2("interstitialexpiration", _columnsInterstitialexpiration, _foreignKeysInterstitialexpiration, _indicesInterstitialexpiration);
        final f_2 _existingInterstitialexpiration = f_2.a(db, "interstitialexpiration");
        if (!_infoInterstitialexpiration.equals(_existingInterstitialexpiration)) {
          return new RoomOpenHelper.ValidationResult(false, E_2.b("interstitialexpiration(com.selvoro.cartolafc.room.advertisement.InterstitialExpirationDateDTO).\n Expected:\n",
                  _infoInterstitialexpiration, "\n Found:\n", _existingInterstitialexpiration));
        }
        final HashMap<String, f_2.a_2> _columnsHeadtoheaddetails = new HashMap<String, f_2.a_2>(20);
        _columnsHeadtoheaddetails.put("id", new f_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsHeadtoheaddetails.put("title", new f_2.a_2(0, "title", "TEXT", null, true, 1));
        _columnsHeadtoheaddetails.put("description", new f_2.a_2(0, "description", "TEXT", null, false, 1));
        _columnsHeadtoheaddetails.put("ownerTeamId", new f_2.a_2(0, "ownerTeamId", "INTEGER", null, true, 1));
        _columnsHeadtoheaddetails.put("rule", new f_2.a_2(0, "rule", "INTEGER", null, true, 1));
        _columnsHeadtoheaddetails.put("startRound", new f_2.a_2(0, "startRound", "INTEGER", null, true, 1));
        _columnsHeadtoheaddetails.put("endRound", new f_2.a_2(0, "endRound", "INTEGER", null, true, 1));
        _columnsHeadtoheaddetails.put("status", new f_2.a_2(0, "status", "TEXT", null, true, 1));
        _columnsHeadtoheaddetails.put("type", new f_2.a_2(0, "type", "TEXT", null, true, 1));
        _columnsHeadtoheaddetails.put("createDate", new f_2.a_2(0, "createDate", "TEXT", null, true, 1));
        _columnsHeadtoheaddetails.put("partnerid", new f_2.a_2(0, "partnerid", "INTEGER", null, true, 1));
        _columnsHeadtoheaddetails.put("partnerleaderTeamId", new f_2.a_2(0, "partnerleaderTeamId", "INTEGER", null, true, 1));
        _columnsHeadtoheaddetails.put("partnerstatus", new f_2.a_2(0, "partnerstatus", "TEXT", null, true, 1));
        _columnsHeadtoheaddetails.put("partnerparticipantList", new f_2.a_2(0, "partnerparticipantList", "TEXT", null, false, 1));
        _columnsHeadtoheaddetails.put("opponentid", new f_2.a_2(0, "opponentid", "INTEGER", null, true, 1));
        _columnsHeadtoheaddetails.put("opponentleaderTeamId", new f_2.a_2(0, "opponentleaderTeamId", "INTEGER", null, true, 1));
        _columnsHeadtoheaddetails.put("opponentstatus", new f_2.a_2(0, "opponentstatus", "TEXT", null, true, 1));
        _columnsHeadtoheaddetails.put("opponentparticipantList", new f_2.a_2(0, "opponentparticipantList", "TEXT", null, false, 1));
        _columnsHeadtoheaddetails.put("confrontationList", new f_2.a_2(0, "confrontationList", "TEXT", null, true, 1));
        final HashSet _foreignKeysHeadtoheaddetails = F_2.b(_columnsHeadtoheaddetails, "winnerSquadId", new f_2.a_2(0, "winnerSquadId", "INTEGER", null, true, 1), 0);
        final HashSet<f_2.d_2> _indicesHeadtoheaddetails = new HashSet<f_2.d_2>(0);
        final f_2 _infoHeadtoheaddetails = new f_2("headtoheaddetails", _columnsHeadtoheaddetails, _foreignKeysHeadtoheaddetails, _indicesHeadtoheaddetails);
        final f_2 _existingHeadtoheaddetails = f_2.a(db, "headtoheaddetails");
        if (!_infoHeadtoheaddetails.equals(_existingHeadtoheaddetails)) {
          return new RoomOpenHelper.ValidationResult(false, E_2.b("headtoheaddetails(com.selvoro.cartolafc.room.competition.HeadToHeadDetailsDTO).\n Expected:\n",
                  _infoHeadtoheaddetails, "\n Found:\n", _existingHeadtoheaddetails));
        }
        // Rows are keyed by `round`, so there is at most one row per round.
        final HashMap<String, f_2.a_2> _columnsMatches = new HashMap<String, f_2.a_2>(4);
        _columnsMatches.put("round", new f_2.a_2(1, "round", "INTEGER", null, true, 1));
        _columnsMatches.put("clubs", new f_2.a_2(0, "clubs", "TEXT", null, true, 1));
        _columnsMatches.put("matches", new f_2.a_2(0, "matches", "TEXT", null, true, 1));
        final HashSet _foreignKeysMatches = F_2.b(_columnsMatches, "timestamp", new f_2.a_2(0, "timestamp", "INTEGER", null, true, 1), 0);
        final HashSet<f_2.d_2> _indicesMatches = new HashSet<f_2.d_2>(0);
        final f_2 _infoMatches = new f_2("matches", _columnsMatches, _foreignKeysMatches, _indicesMatches);
        final f_2 _existingMatches = f_2.a(db, "matches");
        if (!_infoMatches.equals(_existingMatches)) {
          return new RoomOpenHelper.ValidationResult(false, E_2.b("matches(com.selvoro.cartolafc.room.matches.MatchesDTO).\n Expected:\n",
                  _infoMatches, "\n Found:\n", _existingMatches));
        }
        // `id` is TEXT here, and in the four key/value tables, so keys are strings rather than row
        // numbers.
        final HashMap<String, f_2.a_2> _columnsCache = new HashMap<String, f_2.a_2>(3);
        _columnsCache.put("id", new f_2.a_2(1, "id", "TEXT", null, true, 1));
        _columnsCache.put("data", new f_2.a_2(0, "data", "TEXT", null, true, 1));
        final HashSet _foreignKeysCache = F_2.b(_columnsCache, "createdAt", new f_2.a_2(0, "createdAt", "INTEGER", null, true, 1), 0);
        final HashSet<f_2.d_2> _indicesCache = new HashSet<f_2.d_2>(0);
        final f_2 _infoCache = new f_2("cache", _columnsCache, _foreignKeysCache, _indicesCache);
        final f_2 _existingCache = f_2.a(db, "cache");
        if (!_infoCache.equals(_existingCache)) {
          return new RoomOpenHelper.ValidationResult(false, E_2.b("cache(com.selvoro.cartolafc.room.cache.CacheDTO).\n Expected:\n",
                  _infoCache, "\n Found:\n", _existingCache));
        }
        final HashMap<String, f_2.a_2> _columnsLongTable = new HashMap<String, f_2.a_2>(2);
        _columnsLongTable.put("id", new f_2.a_2(1, "id", "TEXT", null, true, 1));
        final HashSet _foreignKeysLongTable = F_2.b(_columnsLongTable, "value", new f_2.a_2(0, "value", "INTEGER", null, true, 1), 0);
        final HashSet<f_2.d_2> _indicesLongTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoLongTable = new f_2("long_table", _columnsLongTable, _foreignKeysLongTable, _indicesLongTable);
        final f_2 _existingLongTable = f_2.a(db, "long_table");
        if (!_infoLongTable.equals(_existingLongTable)) {
          return new RoomOpenHelper.ValidationResult(false, E_2.b("long_table(com.selvoro.cartolafc.room.longtable.LongDTO).\n Expected:\n",
                  _infoLongTable, "\n Found:\n", _existingLongTable));
        }
        final HashMap<String, f_2.a_2> _columnsIntTable = new HashMap<String, f_2.a_2>(2);
        _columnsIntTable.put("id", new f_2.a_2(1, "id", "TEXT", null, true, 1));
        final HashSet _foreignKeysIntTable = F_2.b(_columnsIntTable, "value", new f_2.a_2(0, "value", "INTEGER", null, true, 1), 0);
        final HashSet<f_2.d_2> _indicesIntTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoIntTable = new f_2("int_table", _columnsIntTable, _foreignKeysIntTable, _indicesIntTable);
        final f_2 _existingIntTable = f_2.a(db, "int_table");
        if (!_infoIntTable.equals(_existingIntTable)) {
          return new RoomOpenHelper.ValidationResult(false, E_2.b("int_table(com.selvoro.cartolafc.room.inttable.IntDTO).\n Expected:\n",
                  _infoIntTable, "\n Found:\n", _existingIntTable));
        }
        final HashMap<String, f_2.a_2> _columnsStringTable = new HashMap<String, f_2.a_2>(2);
        _columnsStringTable.put("id", new f_2.a_2(1, "id", "TEXT", null, true, 1));
        final HashSet _foreignKeysStringTable = F_2.b(_columnsStringTable, "value", new f_2.a_2(0, "value", "TEXT", null, true, 1), 0);
        final HashSet<f_2.d_2> _indicesStringTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoStringTable = new f_2("string_table", _columnsStringTable, _foreignKeysStringTable, _indicesStringTable);
        final f_2 _existingStringTable = f_2.a(db, "string_table");
        if (!_infoStringTable.equals(_existingStringTable)) {
          return new RoomOpenHelper.ValidationResult(false, E_2.b("string_table(com.selvoro.cartolafc.room.stringtable.StringDTO).\n Expected:\n",
                  _infoStringTable, "\n Found:\n", _existingStringTable));
        }
        final HashMap<String, f_2.a_2> _columnsBooleanTable = new HashMap<String, f_2.a_2>(2);
        _columnsBooleanTable.put("id", new f_2.a_2(1, "id", "TEXT", null, true, 1));
        final HashSet _foreignKeysBooleanTable = F_2.b(_columnsBooleanTable, "value", new f_2.a_2(0, "value", "INTEGER", null, true, 1), 0);
        final HashSet<f_2.d_2> _indicesBooleanTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoBooleanTable = new f_2("boolean_table", _columnsBooleanTable, _foreignKeysBooleanTable, _indicesBooleanTable);
        final f_2 _existingBooleanTable = f_2.a(db, "boolean_table");
        if (!_infoBooleanTable.equals(_existingBooleanTable)) {
          return new RoomOpenHelper.ValidationResult(false, E_2.b("boolean_table(com.selvoro.cartolafc.room.booleantable.BooleanDTO).\n Expected:\n",
                  _infoBooleanTable, "\n Found:\n", _existingBooleanTable));
        }
        // This point is reached only after all ten table descriptions have compared equal.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "58c8d860a0a0bbe130df0c3d33265bdc", "c13a0a73507c9786646e1cb1890222fb");
    final J0.c_2.b_2 _sqliteConfig = new J0.c_2.b_2(configuration.a, configuration.b, _openCallback, false, false);
    final J0.c_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches only the tables named here. A table left out of this list would not
    // notify observers when its rows change, so the list must track createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "headtohead","teams","interstitialexpiration","headtoheaddetails","matches","cache","long_table","int_table","string_table","boolean_table");
  }

  @Override
  public final void clearAllTables() {
    // This must run off the main thread. The writable database is fetched before the transaction
    // opens.
    super.assertNotMainThread();
    final J0.b_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes share one transaction. setTransactionSuccessful runs only after the last
      // delete, so if any delete throws, endTransaction ends without success and no table is
      // cleared.
      super.beginTransaction();
      // No table declares a FOREIGN KEY, so the order of these deletes does not matter.
      _db.v("DELETE FROM `headtohead`");
      _db.v("DELETE FROM `teams`");
      _db.v("DELETE FROM `interstitialexpiration`");
      _db.v("DELETE FROM `headtoheaddetails`");
      _db.v("DELETE FROM `matches`");
      _db.v("DELETE FROM `cache`");
      _db.v("DELETE FROM `long_table`");
      _db.v("DELETE FROM `int_table`");
      _db.v("DELETE FROM `string_table`");
      _db.v("DELETE FROM `boolean_table`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM sit after endTransaction because SQLite refuses VACUUM inside an
      // open transaction. Being in the finally block, they also run when a delete failed.
      super.endTransaction();
      if (!G_2.c(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.v("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // There is one key for each DAO type returned by the getters below, nine in all. Each maps to
    // an empty list, so none of them needs a type converter.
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

  @Override
  public final Set<Class<? extends androidx.work.impl.b_2>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so no auto-migration spec has to be supplied with the database
    // configuration.
    final HashSet<Class<? extends androidx.work.impl.b_2>> _requiredAutoMigrationSpecs = new HashSet<Class<? extends androidx.work.impl.b_2>>();
    return _requiredAutoMigrationSpecs;
  }

  @Override
  public final List<H0.a_2> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.work.impl.b_2>, androidx.work.impl.b_2> autoMigrationSpecs) {
    // A fresh empty array is returned, so this class contributes no auto migrations.
    return Arrays.asList(new H0.a_2[0]);
  }

  /**
   * Double-checked locking: the first caller builds the DAO while holding the lock on this
   * database object. Later callers return the volatile field without locking. A second thread that
   * was waiting on the lock finds the field already set and returns the same instance.
   */
  @Override
  public final HeadToHeadDao getMarketDao() {
    if (headToHeadDao != null) {
      return headToHeadDao;
    } else {
      // Every DAO getter locks on this same object, so the first creations of different DAOs run
      // one after another, never in parallel.
      synchronized(this) {
        if(headToHeadDao == null) {
          headToHeadDao = new HeadToHeadDaoImpl(this);
        }
        return headToHeadDao;
      }
    }
  }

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
   * The declared return type is ClubDao, but the instance built and cached is LongTableDao,
   * constructed with this database.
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
   * The type listed for this getter in getRequiredTypeConverters is IntTableDao. The field holds
   * an IntTableDaoImpl.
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
   * The instance is a RoomStringTableDao returned as StringTableDao. Once set, the same instance
   * is returned on every call.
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
   * This follows the same lazy, locked creation as the other getters and returns a BooleanDaoImpl
   * as BooleanDao.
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
