/*
 * Runs FlagsStoreImpl on an in-memory Room database whose only table is boolean_table, with
 * BooleanDaoImpl reading and writing the rows. The flags are read and written by id. An id with no
 * row reads true. A written value reads back, and writing it again replaces it. Another id stays
 * unaffected.
 */
package app.settings

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import app.dto.BooleanDaoImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A database holding only boolean_table, as the app's database declares it. */
abstract class FlagsTestDatabase : RoomDatabase()

/**
 * Room.inMemoryDatabaseBuilder finds this class by the abstract class's name plus _Impl in the
 * same package, so the name must keep that form.
 */
@Suppress("ClassName")
class FlagsTestDatabase_Impl : FlagsTestDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    // Runs only when the database is first created at schema version 1, and
                    // creates its one table.
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `boolean_table` (`id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                    )

                    // There is only version 1, so no upgrade step is needed.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )

    /**
     * Only boolean_table is tracked, so Room's change notifications cover exactly the table
     * created above.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "boolean_table")

    override fun clearAllTables() {}
}

@RunWith(RobolectricTestRunner::class)
class FlagsStoreImplTest {

    @Test
    fun aFlagNeverStoredReadsTrueAndAStoredOneReadsBackAfterReplace() {
        // allowMainThreadQueries lets the DAO run on the test thread, which Room otherwise
        // rejects.
        val db = Room.inMemoryDatabaseBuilder(
            ApplicationProvider.getApplicationContext<Context>(), FlagsTestDatabase::class.java
        ).allowMainThreadQueries().build()
        val store = FlagsStoreImpl(BooleanDaoImpl(db))
        assertTrue(store.get("ONBOARDING_2024_ABC"))
        store.setFlag("ONBOARDING_2024_ABC", false)
        assertFalse(store.get("ONBOARDING_2024_ABC"))
        // An id never written still reads true after the other id was set to false.
        assertTrue(store.get("ONBOARDING_2024_XYZ"))
        store.setFlag("ONBOARDING_2024_ABC", true)
        assertTrue(store.get("ONBOARDING_2024_ABC"))
        db.close()
    }
}
