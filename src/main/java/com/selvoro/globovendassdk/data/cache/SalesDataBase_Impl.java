/*
 * Implements the Room database behind the sales cache. It has seven tables, each with an INTEGER
 * id key and NOT NULL text columns, and it creates, validates, clears and tracks them. Room calls
 * createOpenHelper to get the SQLite helper. That helper's delegate creates the tables on first
 * use, checks on each open that every table has the expected columns, and attaches the
 * invalidation tracker once a database is open. The same seven table names appear in the create,
 * drop, clear, tracker and validation code, so all of them must change together. The DAO getters
 * share this database instance and build each DAO at most once.
 */
package com.selvoro.globovendassdk.data.cache;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selvoro.globovendassdk.data.cache.dao.AuthenticateUserDao;
import com.selvoro.globovendassdk.data.cache.dao.AuthenticateUserDao_Impl;
import com.selvoro.globovendassdk.data.cache.dao.BasketDao;
import com.selvoro.globovendassdk.data.cache.dao.BasketDao_Impl;
import com.selvoro.globovendassdk.data.cache.dao.DraftCartCartDao;
import com.selvoro.globovendassdk.data.cache.dao.DraftCartCartDao_Impl;
import com.selvoro.globovendassdk.data.cache.dao.InstanceIdDao;
import com.selvoro.globovendassdk.data.cache.dao.InstanceIdDao_Impl;
import com.selvoro.globovendassdk.data.cache.dao.PurchaseDao;
import com.selvoro.globovendassdk.data.cache.dao.PurchaseDao_Impl;
import com.selvoro.globovendassdk.data.cache.dao.SessionDao;
import com.selvoro.globovendassdk.data.cache.dao.SessionDao_Impl;
import com.selvoro.globovendassdk.data.cache.dao.TokenDao;
import com.selvoro.globovendassdk.data.cache.dao.TokenDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SalesDataBase_Impl extends SalesDataBase {

    /**
     * Each DAO field is volatile, so a DAO built inside the lock in its getter is fully visible to
     * threads that read the field on the unlocked fast path. Null means the DAO is not built yet.
     */
    private volatile PurchaseDao _purchaseDao;
    private volatile SessionDao _sessionDao;
    private volatile TokenDao _tokenDao;
    private volatile BasketDao _basketDao;
    private volatile DraftCartCartDao _draftCartCartDao;
    private volatile InstanceIdDao _instanceIdDao;
    private volatile AuthenticateUserDao _authenticateUserDao;

    /**
     * Empties all seven tables and then compacts the file. The assert throws when this is called
     * on the main thread, because the work blocks on disk.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        // Getting the writable database may first open the file and create or migrate it through
        // the helper built in createOpenHelper.
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The deletes share one transaction. If any statement throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back, so either all tables are emptied or none
            // are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sales_globo_authenticate_user`");
            _db.execSQL("DELETE FROM `sales_globo_draft`");
            _db.execSQL("DELETE FROM `sales_globo_purchase`");
            _db.execSQL("DELETE FROM `sales_globo_session`");
            _db.execSQL("DELETE FROM `sales_globo_instance_id`");
            _db.execSQL("DELETE FROM `sales_globo_token`");
            _db.execSQL("DELETE FROM `sales_globo_pre_checkout_response`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs even after a failed delete. The FULL checkpoint moves write-ahead-log
            // pages back into the main file before VACUUM rebuilds it, and the cursor is closed at
            // once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. When a caller already had an outer
            // transaction open, endTransaction only closes the nested level and the VACUUM is
            // skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the tracker that watches the seven tables for changes. No shadow tables or views
     * exist, so both maps are empty.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final Map<String, String> _shadowTablesMap = new HashMap<>(0);
        final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sales_globo_authenticate_user", "sales_globo_draft", "sales_globo_purchase", "sales_globo_session", "sales_globo_instance_id", "sales_globo_token", "sales_globo_pre_checkout_response");
    }

    /**
     * Builds the helper that Room opens the file through. The delegate carries schema version 4
     * and the create, drop, open and validate callbacks.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes running this again on a file that already has the tables
                // harmless.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_authenticate_user` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_draft` (`id` INTEGER NOT NULL, `draft_cart_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_purchase` (`id` INTEGER NOT NULL, `purchase_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_session` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_instance_id` (`id` INTEGER NOT NULL, `instance_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_token` (`id` INTEGER NOT NULL, `glb_id` TEXT NOT NULL, `access_token` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sales_globo_pre_checkout_response` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Room reads its master table back as one row with the fixed id 42, which holds
                // the schema identity hash. That hash must equal the first hash passed to
                // RoomOpenHelper below, or the identity check fails when the file is opened.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46de09ecafc20ec3d258929bf6060b5e')");
            }

            // Room uses this when it recreates the schema destructively. It drops the same seven
            // tables so createAllTables can rebuild them.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `sales_globo_authenticate_user`");
                db.execSQL("DROP TABLE IF EXISTS `sales_globo_draft`");
                db.execSQL("DROP TABLE IF EXISTS `sales_globo_purchase`");
                db.execSQL("DROP TABLE IF EXISTS `sales_globo_session`");
                db.execSQL("DROP TABLE IF EXISTS `sales_globo_instance_id`");
                db.execSQL("DROP TABLE IF EXISTS `sales_globo_token`");
                db.execSQL("DROP TABLE IF EXISTS `sales_globo_pre_checkout_response`");
                if (SalesDataBase_Impl.this.mCallbacks != null) {
                    final int _size = SalesDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SalesDataBase_Impl.this.mCallbacks.get(_i);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (SalesDataBase_Impl.this.mCallbacks != null) {
                    final int _size = SalesDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SalesDataBase_Impl.this.mCallbacks.get(_i);
                    }
                }
            }

            // Publishes the open database to the base class before the invalidation tracker is set
            // up on it, then calls onOpen on each registered callback in list order.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                SalesDataBase_Impl.this.mDatabase = db;
                SalesDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (SalesDataBase_Impl.this.mCallbacks != null) {
                    final int _size = SalesDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SalesDataBase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Runs before any migration and drops FTS sync triggers, so migration statements can
            // alter tables.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Compares each table's expected shape with what TableInfo.read finds in the file, one
            // table at a time. The first mismatch returns an invalid result that names the entity
            // class and gives the expected and found descriptions. The result is valid only when
            // all seven tables match, and no table is expected to have foreign keys or indices.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsSalesGloboAuthenticateUser = new HashMap<>(2);
                // The Column arguments shown are name, SQL type, NOT NULL flag and primary-key
                // position. The id column has position 1 and every other column has 0, since id
                // alone forms each key, and no default value is given.
                _columnsSalesGloboAuthenticateUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSalesGloboAuthenticateUser.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSalesGloboAuthenticateUser = new HashSet(0);
                final Set<TableInfo.Index> _indicesSalesGloboAuthenticateUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalesGloboAuthenticateUser = new TableInfo("sales_globo_authenticate_user", _columnsSalesGloboAuthenticateUser, _foreignKeysSalesGloboAuthenticateUser, _indicesSalesGloboAuthenticateUser);
                final TableInfo _existingSalesGloboAuthenticateUser = TableInfo.read(db, "sales_globo_authenticate_user");
                if (!_infoSalesGloboAuthenticateUser.equals(_existingSalesGloboAuthenticateUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "sales_globo_authenticate_user(com.selvoro.globovendassdk.data.cache.entity.AuthenticateUserEntity).\n Expected:\n" + _infoSalesGloboAuthenticateUser + "\n Found:\n" + _existingSalesGloboAuthenticateUser);
                }
                final HashMap<String, TableInfo.Column> _columnsSalesGloboDraft = new HashMap<>(2);
                _columnsSalesGloboDraft.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSalesGloboDraft.put("draft_cart_id", new TableInfo.Column("draft_cart_id", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSalesGloboDraft = new HashSet(0);
                final Set<TableInfo.Index> _indicesSalesGloboDraft = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalesGloboDraft = new TableInfo("sales_globo_draft", _columnsSalesGloboDraft, _foreignKeysSalesGloboDraft, _indicesSalesGloboDraft);
                final TableInfo _existingSalesGloboDraft = TableInfo.read(db, "sales_globo_draft");
                if (!_infoSalesGloboDraft.equals(_existingSalesGloboDraft)) {
                    return new RoomOpenHelper.ValidationResult(false, "sales_globo_draft(com.selvoro.globovendassdk.data.cache.entity.DraftCartCartEntity).\n Expected:\n" + _infoSalesGloboDraft + "\n Found:\n" + _existingSalesGloboDraft);
                }
                final HashMap<String, TableInfo.Column> _columnsSalesGloboPurchase = new HashMap<>(2);
                _columnsSalesGloboPurchase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSalesGloboPurchase.put("purchase_list", new TableInfo.Column("purchase_list", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSalesGloboPurchase = new HashSet(0);
                final Set<TableInfo.Index> _indicesSalesGloboPurchase = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalesGloboPurchase = new TableInfo("sales_globo_purchase", _columnsSalesGloboPurchase, _foreignKeysSalesGloboPurchase, _indicesSalesGloboPurchase);
                final TableInfo _existingSalesGloboPurchase = TableInfo.read(db, "sales_globo_purchase");
                if (!_infoSalesGloboPurchase.equals(_existingSalesGloboPurchase)) {
                    return new RoomOpenHelper.ValidationResult(false, "sales_globo_purchase(com.selvoro.globovendassdk.data.cache.entity.PurchaseEntity).\n Expected:\n" + _infoSalesGloboPurchase + "\n Found:\n" + _existingSalesGloboPurchase);
                }
                final HashMap<String, TableInfo.Column> _columnsSalesGloboSession = new HashMap<>(2);
                _columnsSalesGloboSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSalesGloboSession.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSalesGloboSession = new HashSet(0);
                final Set<TableInfo.Index> _indicesSalesGloboSession = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalesGloboSession = new TableInfo("sales_globo_session", _columnsSalesGloboSession, _foreignKeysSalesGloboSession, _indicesSalesGloboSession);
                final TableInfo _existingSalesGloboSession = TableInfo.read(db, "sales_globo_session");
                if (!_infoSalesGloboSession.equals(_existingSalesGloboSession)) {
                    return new RoomOpenHelper.ValidationResult(false, "sales_globo_session(com.selvoro.globovendassdk.data.cache.entity.SessionEntity).\n Expected:\n" + _infoSalesGloboSession + "\n Found:\n" + _existingSalesGloboSession);
                }
                final HashMap<String, TableInfo.Column> _columnsSalesGloboInstanceId = new HashMap<>(2);
                _columnsSalesGloboInstanceId.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSalesGloboInstanceId.put("instance_id", new TableInfo.Column("instance_id", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSalesGloboInstanceId = new HashSet(0);
                final Set<TableInfo.Index> _indicesSalesGloboInstanceId = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalesGloboInstanceId = new TableInfo("sales_globo_instance_id", _columnsSalesGloboInstanceId, _foreignKeysSalesGloboInstanceId, _indicesSalesGloboInstanceId);
                final TableInfo _existingSalesGloboInstanceId = TableInfo.read(db, "sales_globo_instance_id");
                if (!_infoSalesGloboInstanceId.equals(_existingSalesGloboInstanceId)) {
                    return new RoomOpenHelper.ValidationResult(false, "sales_globo_instance_id(com.selvoro.globovendassdk.data.cache.entity.InstanceIdEntity).\n Expected:\n" + _infoSalesGloboInstanceId + "\n Found:\n" + _existingSalesGloboInstanceId);
                }
                // Only the token table has three columns, so only its map is sized 3.
                final HashMap<String, TableInfo.Column> _columnsSalesGloboToken = new HashMap<>(3);
                _columnsSalesGloboToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSalesGloboToken.put("glb_id", new TableInfo.Column("glb_id", "TEXT", true, 0, null, 1));
                _columnsSalesGloboToken.put("access_token", new TableInfo.Column("access_token", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSalesGloboToken = new HashSet(0);
                final Set<TableInfo.Index> _indicesSalesGloboToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalesGloboToken = new TableInfo("sales_globo_token", _columnsSalesGloboToken, _foreignKeysSalesGloboToken, _indicesSalesGloboToken);
                final TableInfo _existingSalesGloboToken = TableInfo.read(db, "sales_globo_token");
                if (!_infoSalesGloboToken.equals(_existingSalesGloboToken)) {
                    return new RoomOpenHelper.ValidationResult(false, "sales_globo_token(com.selvoro.globovendassdk.data.cache.entity.TokenEntity).\n Expected:\n" + _infoSalesGloboToken + "\n Found:\n" + _existingSalesGloboToken);
                }
                // This table's mismatch message names BasketEntity, the entity whose DAO
                // preCheckoutResponseDao returns.
                final HashMap<String, TableInfo.Column> _columnsSalesGloboPreCheckoutResponse = new HashMap<>(2);
                _columnsSalesGloboPreCheckoutResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSalesGloboPreCheckoutResponse.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSalesGloboPreCheckoutResponse = new HashSet(0);
                final Set<TableInfo.Index> _indicesSalesGloboPreCheckoutResponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalesGloboPreCheckoutResponse = new TableInfo("sales_globo_pre_checkout_response", _columnsSalesGloboPreCheckoutResponse, _foreignKeysSalesGloboPreCheckoutResponse, _indicesSalesGloboPreCheckoutResponse);
                final TableInfo _existingSalesGloboPreCheckoutResponse = TableInfo.read(db, "sales_globo_pre_checkout_response");
                if (!_infoSalesGloboPreCheckoutResponse.equals(_existingSalesGloboPreCheckoutResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "sales_globo_pre_checkout_response(com.selvoro.globovendassdk.data.cache.entity.BasketEntity).\n Expected:\n" + _infoSalesGloboPreCheckoutResponse + "\n Found:\n" + _existingSalesGloboPreCheckoutResponse);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "46de09ecafc20ec3d258929bf6060b5e", "22e863e71c5f78cedb0db826d114cbbd");
        // Passes the context, file name and this open callback to the factory taken from the
        // configuration. The concrete SQLite implementation is therefore whatever the
        // DatabaseConfiguration supplied.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Returns an empty list because this database declares no auto-migrations. The required spec
     * set below is empty to match.
     */
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        List<Migration> _autoMigrations = Arrays.asList();
        return _autoMigrations;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps each of the seven DAO interfaces to the converter classes its implementation reports,
     * so Room can check that every needed converter was supplied.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AuthenticateUserDao.class, AuthenticateUserDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DraftCartCartDao.class, DraftCartCartDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PurchaseDao.class, PurchaseDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(InstanceIdDao.class, InstanceIdDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TokenDao.class, TokenDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BasketDao.class, BasketDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Uses double-checked lazy creation. A non-null field is returned without locking; otherwise
     * the field is checked again under the database lock, so two racing threads still build only
     * one instance.
     */
    @Override
    public AuthenticateUserDao authenticateUserDao() {
        if (_authenticateUserDao != null) {
            return _authenticateUserDao;
        } else {
            synchronized(this) {
                if(_authenticateUserDao == null) {
                    // Each DAO is given this database, so every DAO shares its open helper and its
                    // transactions.
                    _authenticateUserDao = new AuthenticateUserDao_Impl(this);
                }
                return _authenticateUserDao;
            }
        }
    }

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

    /**
     * Returns the BasketDao, which is cached in _basketDao and built with the same locked lazy
     * pattern as the other getters.
     */
    @Override
    public BasketDao preCheckoutResponseDao() {
        if (_basketDao != null) {
            return _basketDao;
        } else {
            synchronized(this) {
                if(_basketDao == null) {
                    _basketDao = new BasketDao_Impl(this);
                }
                return _basketDao;
            }
        }
    }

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
}
