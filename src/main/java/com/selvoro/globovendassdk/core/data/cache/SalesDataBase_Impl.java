/*
 * Provides the Room database behind the sales cache: it creates, checks, watches and empties eight
 * SQLite tables and hands out one shared instance of each of eight DAOs. createOpenHelper wraps a
 * RoomOpenHelper delegate whose callbacks the SQLite helper drives when the file is created,
 * upgraded or opened. onOpen stores the database and starts the invalidation tracker that
 * createInvalidationTracker builds. The same eight table names must appear in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables. The identity hash
 * written into room_master_table must equal the one passed to RoomOpenHelper, or opening fails.
 */
package com.selvoro.globovendassdk.core.data.cache;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selvoro.globovendassdk.core.data.cache.dao.AuthenticateUserDao;
import com.selvoro.globovendassdk.core.data.cache.dao.AuthenticateUserDao_Impl;
import com.selvoro.globovendassdk.core.data.cache.dao.DraftCartCartDao;
import com.selvoro.globovendassdk.core.data.cache.dao.DraftCartCartDao_Impl;
import com.selvoro.globovendassdk.core.data.cache.dao.EligibleDao;
import com.selvoro.globovendassdk.core.data.cache.dao.EligibleDao_Impl;
import com.selvoro.globovendassdk.core.data.cache.dao.InstanceIdDao;
import com.selvoro.globovendassdk.core.data.cache.dao.InstanceIdDao_Impl;
import com.selvoro.globovendassdk.core.data.cache.dao.PreCheckoutResponseDao;
import com.selvoro.globovendassdk.core.data.cache.dao.PreCheckoutResponseDao_Impl;
import com.selvoro.globovendassdk.core.data.cache.dao.PurchaseDao;
import com.selvoro.globovendassdk.core.data.cache.dao.PurchaseDao_Impl;
import com.selvoro.globovendassdk.core.data.cache.dao.SessionDao;
import com.selvoro.globovendassdk.core.data.cache.dao.SessionDao_Impl;
import com.selvoro.globovendassdk.core.data.cache.dao.TokenDao;
import com.selvoro.globovendassdk.core.data.cache.dao.TokenDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete SalesDataBase that callers reach through its abstract DAO accessors. Each DAO is built
 * at most once per database object and then reused by every caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SalesDataBase_Impl extends SalesDataBase {
  // DAO cache fields, null until first requested. They are volatile so a thread that reads one
  // outside the lock sees a fully built instance, never a half-initialised one.
  private volatile AuthenticateUserDao _authenticateUserDao;

  private volatile DraftCartCartDao _draftCartCartDao;

  private volatile EligibleDao _eligibleDao;

  private volatile PurchaseDao _purchaseDao;

  private volatile SessionDao _sessionDao;

  private volatile InstanceIdDao _instanceIdDao;

  private volatile TokenDao _tokenDao;

  private volatile PreCheckoutResponseDao _preCheckoutResponseDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's constructor argument 2 is the schema version; RoomOpenHelper compares it with
    // the stored version to choose between creating tables and migrating them.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs on a new database file; IF NOT EXISTS lets the statements run again without failing
      // when a table is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every table keys on a single INTEGER id column; all user columns here are NOT NULL,
        // matching the notNull=true flags in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_authenticate_user` (`id` INTEGER NOT NULL, `glb_id` TEXT NOT NULL, `globo_id` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_draft` (`id` INTEGER NOT NULL, `draft_cart_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_eligible` (`id` INTEGER NOT NULL, `eligible_value` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // purchase_list is a single TEXT column, so any list kept here must be turned into one
        // string before it is stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_purchase` (`id` INTEGER NOT NULL, `purchase_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_session` (`id` INTEGER NOT NULL, `origin_id` TEXT NOT NULL, `country_geo_location` TEXT NOT NULL, `sales_platform_active` TEXT NOT NULL, `source_identity` TEXT NOT NULL, `draft_cart_id` TEXT NOT NULL, `new_sku` TEXT NOT NULL, `sales_flow_tracking_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_instance_id` (`id` INTEGER NOT NULL, `instance_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_token` (`id` INTEGER NOT NULL, `glb_id` TEXT NOT NULL, `access_token` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the other tables, the five TEXT columns here accept NULL, while the two INTEGER
        // flags do not; onValidateSchema must mirror this exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_pre_checkout_response` (`id` INTEGER NOT NULL, `currentProduct` TEXT, `newProduct` TEXT, `operationType` TEXT, `prorationMode` TEXT, `draftCartId` TEXT, `isOptInGlobo` INTEGER NOT NULL, `validadoSerasa` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table records the schema identity so a later open can detect that the file
        // was built from a different schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id makes INSERT OR REPLACE overwrite the single row instead of adding
        // another; the hash must equal the first hash argument given to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '009a96fc7e4115f38483f88e00c299e7')");
      }

      // Drops the eight data tables so the schema can be rebuilt from scratch; room_master_table
      // is kept, and createAllTables replaces its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `sales_globo_authenticate_user`");
        db.execSQL("DROP TABLE IF EXISTS `sales_globo_draft`");
        db.execSQL("DROP TABLE IF EXISTS `sales_globo_eligible`");
        db.execSQL("DROP TABLE IF EXISTS `sales_globo_purchase`");
        db.execSQL("DROP TABLE IF EXISTS `sales_globo_session`");
        db.execSQL("DROP TABLE IF EXISTS `sales_globo_instance_id`");
        db.execSQL("DROP TABLE IF EXISTS `sales_globo_token`");
        db.execSQL("DROP TABLE IF EXISTS `sales_globo_pre_checkout_response`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // Order matters: mDatabase and the invalidation tracker are set up before user onOpen
      // callbacks run, so a callback that queries or observes tables finds them ready.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes any FTS sync triggers before migration steps run, so altered tables do not fire
      // stale triggers during the upgrade.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore after a migration, because this schema defines no FTS tables or views
      // that would need triggers rebuilt.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each table's live shape with the expected one and stops at the first mismatch, so
      // only one faulty table is reported per attempt. A false result makes opening fail with the
      // Expected and Found text.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // TableInfo.Column arguments are name, type, notNull, primary-key position, default and
        // origin: id has position 1 (sole key column), every other column 0, and no column has a
        // default.
        final HashMap<String, TableInfo.Column> _columnsSalesGloboAuthenticateUser = new HashMap<String, TableInfo.Column>(5);
        _columnsSalesGloboAuthenticateUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSalesGloboAuthenticateUser.put("glb_id", new TableInfo.Column("glb_id", "TEXT", true, 0, null, 1));
        _columnsSalesGloboAuthenticateUser.put("globo_id", new TableInfo.Column("globo_id", "TEXT", true, 0, null, 1));
        _columnsSalesGloboAuthenticateUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsSalesGloboAuthenticateUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // Empty foreign-key and index sets mean TableInfo.read must also find none; adding an
        // index to the table without listing it here makes validation fail.
        final HashSet _foreignKeysSalesGloboAuthenticateUser = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSalesGloboAuthenticateUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesGloboAuthenticateUser = new TableInfo("sales_globo_authenticate_user", _columnsSalesGloboAuthenticateUser, _foreignKeysSalesGloboAuthenticateUser, _indicesSalesGloboAuthenticateUser);
        final TableInfo _existingSalesGloboAuthenticateUser = TableInfo.read(db, "sales_globo_authenticate_user");
        // TableInfo.equals compares columns, foreign keys and indices; for example, a NULL-able
        // email column on the device would differ from notNull=true and fail here.
        if (!_infoSalesGloboAuthenticateUser.equals(_existingSalesGloboAuthenticateUser)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_globo_authenticate_user(com.selvoro.globovendassdk.core.data.cache.entity.AuthenticateUserEntity).\n"
                  + " Expected:\n" + _infoSalesGloboAuthenticateUser + "\n"
                  + " Found:\n" + _existingSalesGloboAuthenticateUser);
        }
        final HashMap<String, TableInfo.Column> _columnsSalesGloboDraft = new HashMap<String, TableInfo.Column>(2);
        _columnsSalesGloboDraft.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSalesGloboDraft.put("draft_cart_id", new TableInfo.Column("draft_cart_id", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSalesGloboDraft = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSalesGloboDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesGloboDraft = new TableInfo("sales_globo_draft", _columnsSalesGloboDraft, _foreignKeysSalesGloboDraft, _indicesSalesGloboDraft);
        final TableInfo _existingSalesGloboDraft = TableInfo.read(db, "sales_globo_draft");
        if (!_infoSalesGloboDraft.equals(_existingSalesGloboDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_globo_draft(com.selvoro.globovendassdk.core.data.cache.entity.DraftCartCartEntity).\n"
                  + " Expected:\n" + _infoSalesGloboDraft + "\n"
                  + " Found:\n" + _existingSalesGloboDraft);
        }
        final HashMap<String, TableInfo.Column> _columnsSalesGloboEligible = new HashMap<String, TableInfo.Column>(2);
        _columnsSalesGloboEligible.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSalesGloboEligible.put("eligible_value", new TableInfo.Column("eligible_value", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSalesGloboEligible = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSalesGloboEligible = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesGloboEligible = new TableInfo("sales_globo_eligible", _columnsSalesGloboEligible, _foreignKeysSalesGloboEligible, _indicesSalesGloboEligible);
        final TableInfo _existingSalesGloboEligible = TableInfo.read(db, "sales_globo_eligible");
        if (!_infoSalesGloboEligible.equals(_existingSalesGloboEligible)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_globo_eligible(com.selvoro.globovendassdk.core.data.cache.entity.EligibleEntity).\n"
                  + " Expected:\n" + _infoSalesGloboEligible + "\n"
                  + " Found:\n" + _existingSalesGloboEligible);
        }
        final HashMap<String, TableInfo.Column> _columnsSalesGloboPurchase = new HashMap<String, TableInfo.Column>(2);
        _columnsSalesGloboPurchase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSalesGloboPurchase.put("purchase_list", new TableInfo.Column("purchase_list", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSalesGloboPurchase = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSalesGloboPurchase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesGloboPurchase = new TableInfo("sales_globo_purchase", _columnsSalesGloboPurchase, _foreignKeysSalesGloboPurchase, _indicesSalesGloboPurchase);
        final TableInfo _existingSalesGloboPurchase = TableInfo.read(db, "sales_globo_purchase");
        if (!_infoSalesGloboPurchase.equals(_existingSalesGloboPurchase)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_globo_purchase(com.selvoro.globovendassdk.core.data.cache.entity.PurchaseEntity).\n"
                  + " Expected:\n" + _infoSalesGloboPurchase + "\n"
                  + " Found:\n" + _existingSalesGloboPurchase);
        }
        // Capacity 8 matches the session table's eight columns: id plus seven NOT NULL TEXT
        // fields.
        final HashMap<String, TableInfo.Column> _columnsSalesGloboSession = new HashMap<String, TableInfo.Column>(8);
        _columnsSalesGloboSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSalesGloboSession.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, 1));
        _columnsSalesGloboSession.put("country_geo_location", new TableInfo.Column("country_geo_location", "TEXT", true, 0, null, 1));
        _columnsSalesGloboSession.put("sales_platform_active", new TableInfo.Column("sales_platform_active", "TEXT", true, 0, null, 1));
        _columnsSalesGloboSession.put("source_identity", new TableInfo.Column("source_identity", "TEXT", true, 0, null, 1));
        _columnsSalesGloboSession.put("draft_cart_id", new TableInfo.Column("draft_cart_id", "TEXT", true, 0, null, 1));
        _columnsSalesGloboSession.put("new_sku", new TableInfo.Column("new_sku", "TEXT", true, 0, null, 1));
        _columnsSalesGloboSession.put("sales_flow_tracking_id", new TableInfo.Column("sales_flow_tracking_id", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSalesGloboSession = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSalesGloboSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesGloboSession = new TableInfo("sales_globo_session", _columnsSalesGloboSession, _foreignKeysSalesGloboSession, _indicesSalesGloboSession);
        final TableInfo _existingSalesGloboSession = TableInfo.read(db, "sales_globo_session");
        if (!_infoSalesGloboSession.equals(_existingSalesGloboSession)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_globo_session(com.selvoro.globovendassdk.core.data.cache.entity.SessionEntity).\n"
                  + " Expected:\n" + _infoSalesGloboSession + "\n"
                  + " Found:\n" + _existingSalesGloboSession);
        }
        final HashMap<String, TableInfo.Column> _columnsSalesGloboInstanceId = new HashMap<String, TableInfo.Column>(2);
        _columnsSalesGloboInstanceId.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSalesGloboInstanceId.put("instance_id", new TableInfo.Column("instance_id", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSalesGloboInstanceId = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSalesGloboInstanceId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesGloboInstanceId = new TableInfo("sales_globo_instance_id", _columnsSalesGloboInstanceId, _foreignKeysSalesGloboInstanceId, _indicesSalesGloboInstanceId);
        final TableInfo _existingSalesGloboInstanceId = TableInfo.read(db, "sales_globo_instance_id");
        if (!_infoSalesGloboInstanceId.equals(_existingSalesGloboInstanceId)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_globo_instance_id(com.selvoro.globovendassdk.core.data.cache.entity.InstanceIdEntity).\n"
                  + " Expected:\n" + _infoSalesGloboInstanceId + "\n"
                  + " Found:\n" + _existingSalesGloboInstanceId);
        }
        final HashMap<String, TableInfo.Column> _columnsSalesGloboToken = new HashMap<String, TableInfo.Column>(3);
        _columnsSalesGloboToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSalesGloboToken.put("glb_id", new TableInfo.Column("glb_id", "TEXT", true, 0, null, 1));
        _columnsSalesGloboToken.put("access_token", new TableInfo.Column("access_token", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSalesGloboToken = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSalesGloboToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesGloboToken = new TableInfo("sales_globo_token", _columnsSalesGloboToken, _foreignKeysSalesGloboToken, _indicesSalesGloboToken);
        final TableInfo _existingSalesGloboToken = TableInfo.read(db, "sales_globo_token");
        if (!_infoSalesGloboToken.equals(_existingSalesGloboToken)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_globo_token(com.selvoro.globovendassdk.core.data.cache.entity.TokenEntity).\n"
                  + " Expected:\n" + _infoSalesGloboToken + "\n"
                  + " Found:\n" + _existingSalesGloboToken);
        }
        // The pre-checkout table's five TEXT columns carry notNull=false, matching their lack of
        // NOT NULL at creation; its two INTEGER flags carry true.
        final HashMap<String, TableInfo.Column> _columnsSalesGloboPreCheckoutResponse = new HashMap<String, TableInfo.Column>(8);
        _columnsSalesGloboPreCheckoutResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSalesGloboPreCheckoutResponse.put("currentProduct", new TableInfo.Column("currentProduct", "TEXT", false, 0, null, 1));
        _columnsSalesGloboPreCheckoutResponse.put("newProduct", new TableInfo.Column("newProduct", "TEXT", false, 0, null, 1));
        _columnsSalesGloboPreCheckoutResponse.put("operationType", new TableInfo.Column("operationType", "TEXT", false, 0, null, 1));
        _columnsSalesGloboPreCheckoutResponse.put("prorationMode", new TableInfo.Column("prorationMode", "TEXT", false, 0, null, 1));
        _columnsSalesGloboPreCheckoutResponse.put("draftCartId", new TableInfo.Column("draftCartId", "TEXT", false, 0, null, 1));
        _columnsSalesGloboPreCheckoutResponse.put("isOptInGlobo", new TableInfo.Column("isOptInGlobo", "INTEGER", true, 0, null, 1));
        _columnsSalesGloboPreCheckoutResponse.put("validadoSerasa", new TableInfo.Column("validadoSerasa", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSalesGloboPreCheckoutResponse = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSalesGloboPreCheckoutResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesGloboPreCheckoutResponse = new TableInfo("sales_globo_pre_checkout_response", _columnsSalesGloboPreCheckoutResponse, _foreignKeysSalesGloboPreCheckoutResponse, _indicesSalesGloboPreCheckoutResponse);
        final TableInfo _existingSalesGloboPreCheckoutResponse = TableInfo.read(db, "sales_globo_pre_checkout_response");
        if (!_infoSalesGloboPreCheckoutResponse.equals(_existingSalesGloboPreCheckoutResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_globo_pre_checkout_response(com.selvoro.globovendassdk.core.data.cache.entity.PreCheckoutResponseEntity).\n"
                  + " Expected:\n" + _infoSalesGloboPreCheckoutResponse + "\n"
                  + " Found:\n" + _existingSalesGloboPreCheckoutResponse);
        }
        // Reached only when all eight tables matched; a null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "009a96fc7e4115f38483f88e00c299e7", "c28559526ef69f6f5536cdc147672680");
    // Hands the Room callback to the configured factory, so the helper it creates calls back into
    // the delegate on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has FTS shadow tables and no views are defined. The
    // listed names are the tables whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sales_globo_authenticate_user","sales_globo_draft","sales_globo_eligible","sales_globo_purchase","sales_globo_session","sales_globo_instance_id","sales_globo_token","sales_globo_pre_checkout_response");
  }

  // Empties every table but keeps the schema, then tries to reclaim file space.
  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, because eight deletes plus VACUUM can block for a
    // noticeable time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction: if any statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls all of them back, leaving no table half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sales_globo_authenticate_user`");
      _db.execSQL("DELETE FROM `sales_globo_draft`");
      _db.execSQL("DELETE FROM `sales_globo_eligible`");
      _db.execSQL("DELETE FROM `sales_globo_purchase`");
      _db.execSQL("DELETE FROM `sales_globo_session`");
      _db.execSQL("DELETE FROM `sales_globo_instance_id`");
      _db.execSQL("DELETE FROM `sales_globo_token`");
      _db.execSQL("DELETE FROM `sales_globo_pre_checkout_response`");
      // With no foreign keys between tables, the delete order has no effect on the outcome.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it also runs after a failed delete. A FULL checkpoint moves
      // write-ahead log pages into the main file before VACUUM; the cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; when the caller already held an outer
      // transaction, endTransaction closed only this nested level, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares, so Room can
  // match them against the converters supplied when the database is built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AuthenticateUserDao.class, AuthenticateUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftCartCartDao.class, DraftCartCartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EligibleDao.class, EligibleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchaseDao.class, PurchaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstanceIdDao.class, InstanceIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TokenDao.class, TokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreCheckoutResponseDao.class, PreCheckoutResponseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the map passed to getAutoMigrations is expected to be
  // empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list: this database gets no automatic migration steps from here, so any
  // version upgrade must come from migrations supplied another way.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked locking: the unlocked read serves the common case cheaply. If two threads find
  // null together, one builds the DAO under the lock and the other, re-checking inside, returns
  // that same instance.
  @Override
  public AuthenticateUserDao authenticateUserDao() {
    if (_authenticateUserDao != null) {
      return _authenticateUserDao;
    } else {
      // Locks on the database object itself, which every accessor below also uses, so first-time
      // creation of different DAOs is serialised too.
      synchronized(this) {
        if(_authenticateUserDao == null) {
          _authenticateUserDao = new AuthenticateUserDao_Impl(this);
        }
        return _authenticateUserDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as authenticateUserDao; the instance is tied to this database
  // object.
  @Override
  public DraftCartCartDao draftCartCartDao() {
    if (_draftCartCartDao != null) {
      return _draftCartCartDao;
    } else {
      synchronized(this) {
        if(_draftCartCartDao == null) {
          _draftCartCartDao = new DraftCartCartDao_Impl(this);
        }
        return _draftCartCartDao;
      }
    }
  }

  // Built lazily with this database passed in; later calls return the cached object without taking
  // the lock.
  @Override
  public EligibleDao eligibleDao() {
    if (_eligibleDao != null) {
      return _eligibleDao;
    } else {
      synchronized(this) {
        if(_eligibleDao == null) {
          _eligibleDao = new EligibleDao_Impl(this);
        }
        return _eligibleDao;
      }
    }
  }

  // Lock-free once the field is set; only the first call or calls pay for synchronisation.
  @Override
  public PurchaseDao purchaseDao() {
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDao_Impl(this);
        }
        return _purchaseDao;
      }
    }
  }

  // The null re-check inside the lock stops a second SessionDao_Impl being built when two threads
  // race on the first call.
  @Override
  public SessionDao sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  // Returns the one InstanceIdDao for this database, created on first use.
  @Override
  public InstanceIdDao instanceIdDao() {
    if (_instanceIdDao != null) {
      return _instanceIdDao;
    } else {
      synchronized(this) {
        if(_instanceIdDao == null) {
          _instanceIdDao = new InstanceIdDao_Impl(this);
        }
        return _instanceIdDao;
      }
    }
  }

  // Same pattern as the other accessors; the returned TokenDao lives as long as this database
  // object.
  @Override
  public TokenDao tokenDao() {
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized(this) {
        if(_tokenDao == null) {
          _tokenDao = new TokenDao_Impl(this);
        }
        return _tokenDao;
      }
    }
  }

  // Created once under the shared lock; callers of preCheckoutResponseDao always get the same
  // instance for this database.
  @Override
  public PreCheckoutResponseDao preCheckoutResponseDao() {
    if (_preCheckoutResponseDao != null) {
      return _preCheckoutResponseDao;
    } else {
      synchronized(this) {
        if(_preCheckoutResponseDao == null) {
          _preCheckoutResponseDao = new PreCheckoutResponseDao_Impl(this);
        }
        return _preCheckoutResponseDao;
      }
    }
  }
}
