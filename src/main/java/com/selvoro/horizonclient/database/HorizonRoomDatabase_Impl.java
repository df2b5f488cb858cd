package com.selvoro.horizonclient.database;

import I0.f_2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.compose.ui.layout.G_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.work.impl.E_2;
import androidx.work.impl.F_2;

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
     * Volatile, so a thread that reads a non-null value also sees a fully built DAO.
     */
    public volatile EventsDaoImpl eventsDao;

    @Override
    public final EventsDao getEventsDao() {
        // Double-checked locking: the fast path takes no lock, and the locked check stops two
        // threads from each creating a DAO.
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
        super.assertNotMainThread();
        J0.b_2 writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.v("DELETE FROM `events_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // VACUUM runs only after endTransaction, because SQLite refuses VACUUM inside an open
            // transaction. It runs only when the checkpoint call returns false.
            if (!G_2.c(writableDatabase, "PRAGMA wal_checkpoint(FULL)")) {
                writableDatabase.v("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The tracked table name must match the table created below, or change notifications for
        // it are lost.
        return new InvalidationTracker(this, hashMap, hashMap2, "events_table");
    }

    @Override
    public final J0.c_2 createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) is the schema version; any schema change needs a higher number and a
        // migration.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(J0.b_2 supportSQLiteDatabase) {
                // This table layout must match the columns checked in onValidateSchema, or
                // validation fails when the database is opened.
                supportSQLiteDatabase.v("CREATE TABLE IF NOT EXISTS `events_table` (`id` TEXT NOT NULL, `events` TEXT NOT NULL, `validated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must equal the first hash passed to RoomOpenHelper below;
                // change both together.
                supportSQLiteDatabase.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6b6fef43b3afe00737abc372da07720')");
            }

            @Override
            public final void dropAllTables(J0.b_2 supportSQLiteDatabase) {
                supportSQLiteDatabase.v("DROP TABLE IF EXISTS `events_table`");
                HorizonRoomDatabase_Impl horizonRoomDatabase_Impl = HorizonRoomDatabase_Impl.this;
                if (horizonRoomDatabase_Impl.mCallbacks != null) {
                    int size = horizonRoomDatabase_Impl.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) horizonRoomDatabase_Impl.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(J0.b_2 supportSQLiteDatabase) {
                HorizonRoomDatabase_Impl horizonRoomDatabase_Impl = HorizonRoomDatabase_Impl.this;
                if (horizonRoomDatabase_Impl.mCallbacks != null) {
                    int size = horizonRoomDatabase_Impl.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) horizonRoomDatabase_Impl.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(J0.b_2 mDatabase) {
                HorizonRoomDatabase_Impl horizonRoomDatabase_Impl = HorizonRoomDatabase_Impl.this;
                // mDatabase is assigned before the invalidation tracker is initialized and
                // callbacks run, so both see the open database.
                horizonRoomDatabase_Impl.mDatabase = mDatabase;
                horizonRoomDatabase_Impl.internalInitInvalidationTracker(mDatabase);
                if (horizonRoomDatabase_Impl.mCallbacks != null) {
                    int size = horizonRoomDatabase_Impl.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) horizonRoomDatabase_Impl.mCallbacks.get(i)).a(mDatabase);
                    }
                }
            }

            @Override
            public final void onPostMigrate(J0.b_2 supportSQLiteDatabase) {
            }

            @Override
            public final void onPreMigrate(J0.b_2 supportSQLiteDatabase) {
                I0.c_2.a(supportSQLiteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(J0.b_2 supportSQLiteDatabase) {
                HashMap<String, f_2.a_2> hashMap = new HashMap<>(3);
                hashMap.put("id", new f_2.a_2(1, "id", "TEXT", null, true, 1));
                hashMap.put("events", new f_2.a_2(0, "events", "TEXT", null, true, 1));
                HashSet foreignKeys = F_2.b(hashMap, "validated", new f_2.a_2(0, "validated", "INTEGER", null, true, 1), 0);
                HashSet<f_2.d_2> indices = new HashSet<>(0);
                f_2 tableInfo = new f_2("events_table", hashMap, foreignKeys, indices);
                f_2 read = f_2.a(supportSQLiteDatabase, "events_table");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, E_2.b("events_table(com.selvoro.horizonclient.database.entity.EventsEntity).\n Expected:\n", tableInfo, "\n Found:\n", read));
            }
        }, "f6b6fef43b3afe00737abc372da07720", "883dad223ac83964ecad075e41a7cc10");
        Context context = configuration.context;
        J0.c_2.b_2 helperConfiguration = new J0.c_2.b_2(context, configuration.name, openHelper, false, false);
        return configuration.sqliteOpenHelperFactory.a(helperConfiguration);
    }

    @Override
    public final List<H0.a_2> getAutoMigrations(@NonNull Map<Class<? extends androidx.work.impl.b_2>, androidx.work.impl.b_2> map) {
        return Arrays.asList(new H0.a_2[0]);
    }

    @Override
    public final Set<Class<? extends androidx.work.impl.b_2>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // EventsDao needs no type converters, hence the empty list.
        hashMap.put(EventsDao.class, Collections.emptyList());
        return hashMap;
    }
}
