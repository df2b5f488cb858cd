/*
 * Room database with one table, events_table, whose rows have a text id key, a text events column
 * and an integer validated flag. The open helper creates that table on a new file and checks its
 * shape on open. The DAO is built lazily on first use, and clearAllTables empties the table and
 * then compacts the file.
 */
package com.selvoro.horizonclient.database;

import android.content.Context;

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

import dao.EventsDao;
import dao.EventsDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HorizonRoomDatabase_Impl extends HorizonRoomDatabase {
    /**
     * Volatile so a DAO assigned inside the lock is seen fully built by threads that read it on
     * the unlocked fast path.
     */
    public volatile EventsDaoImpl eventsDao;

    @Override
    public final EventsDao getEventsDao() {
        // Double-checked creation: the second check inside the lock keeps two racing threads from
        // each building an EventsDaoImpl, so every caller gets the same instance.
        if (this.eventsDao != null) {
            return this.eventsDao;
        }
        EventsDaoImpl eventsDaoImpl;
        synchronized (this) {
            if (this.eventsDao == null) {
                this.eventsDao = new EventsDaoImpl(this);
            }
            eventsDaoImpl = this.eventsDao;
        }
        return eventsDaoImpl;
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread, because the delete and VACUUM block on disk
        // work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `events_table`");
            // Without this mark, endTransaction rolls the delete back, which is what happens when
            // execSQL throws.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // VACUUM runs only after endTransaction, because SQLite refuses VACUUM inside an open
            // transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // If an outer transaction is still open on this connection, VACUUM is skipped.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or view dependencies are registered, so the tracker watches
        // events_table alone.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "events_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version. The hash strings passed at the end are what
        // Room compares with the identity hash stored in the file.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF NOT EXISTS lets this run against a file that already holds the tables without
                // failing.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `events_table` (`id` TEXT NOT NULL, `events` TEXT NOT NULL, `validated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6b6fef43b3afe00737abc372da07720')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `events_table`");
                HorizonRoomDatabase_Impl horizonRoomDatabase_Impl = HorizonRoomDatabase_Impl.this;
                if (horizonRoomDatabase_Impl.mCallbacks != null) {
                    int size = horizonRoomDatabase_Impl.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        horizonRoomDatabase_Impl.mCallbacks.get(i);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                HorizonRoomDatabase_Impl horizonRoomDatabase_Impl = HorizonRoomDatabase_Impl.this;
                if (horizonRoomDatabase_Impl.mCallbacks != null) {
                    int size = horizonRoomDatabase_Impl.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        horizonRoomDatabase_Impl.mCallbacks.get(i);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase mDatabase) {
                HorizonRoomDatabase_Impl horizonRoomDatabase_Impl = HorizonRoomDatabase_Impl.this;
                // The database is stored and the invalidation tracker is set up before the
                // registered callbacks receive onOpen.
                horizonRoomDatabase_Impl.mDatabase = mDatabase;
                horizonRoomDatabase_Impl.internalInitInvalidationTracker(mDatabase);
                if (horizonRoomDatabase_Impl.mCallbacks != null) {
                    int size = horizonRoomDatabase_Impl.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) horizonRoomDatabase_Impl.mCallbacks.get(i)).onOpen(mDatabase);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
                // Column arguments are name, type, not-null, primary-key position (1 for id and 0
                // for the others) and default value (none).
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("events", new TableInfo.Column("events", "TEXT", true, 0, null, 1));
                hashMap.put("validated", new TableInfo.Column("validated", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("events_table", hashMap, foreignKeys, indices);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "events_table");
                // Only an exact match passes, with these three columns and no foreign keys or
                // indices. Any other shape fails, and the message shows the expected and found
                // tables.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "events_table(com.selvoro.horizonclient.database.entity.EventsEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "f6b6fef43b3afe00737abc372da07720", "883dad223ac83964ecad075e41a7cc10");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false);
        // The configured factory builds the SQLite helper with openHelper as its callback, so the
        // delegate methods run on create, open and migrate. The two false flags are
        // useNoBackupDirectory and allowDataLossOnRecovery.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(EventsDao.class, Collections.emptyList());
        return hashMap;
    }
}
