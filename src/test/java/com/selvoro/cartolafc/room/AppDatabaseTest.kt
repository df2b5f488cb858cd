/*
 * Robolectric tests of the Room AppDatabase through its DAOs, each on a fresh in-memory instance
 * opened before and closed after every test. The first two tests check that rows are keyed, that
 * an insert under an existing key replaces the row, and that clear and deleteAll empty their
 * tables. The third hands this instance to LocalRepository.initialize through AppDatabase.instance
 * and a restarted Koin. It then checks that Koin serves that instance, and DAOs bound to it.
 */
package com.selvoro.cartolafc.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.CacheDTO
import app.cache.room.LongDTO
import app.dto.BooleanDTO
import app.dto2.StringDTO
import app.headtohead.db.HeadToHeadDTO
import app.headtohead.db.HeadToHeadRepositoryAdapter
import com.selvoro.cartolafc.room.advertisement.InterstitialExpirationDateDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import score.ScoreDao

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private lateinit var database: AppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the DAO calls run on the test thread, because Room otherwise
        // rejects queries made on the main thread.
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = database.close()

    @Test
    fun splashTagsAndDialogFlagsAreStoredByKeyAndReplaced() {
        val tags = database.notificationTagDao()
        assertNull(tags.get("selected_notification_tags_key"))
        tags.insert(StringDTO("selected_notification_tags_key", "MARKET,NEWS"))
        // After a second insert under the same key, only the later value is read back, so the
        // insert replaces rather than failing or adding a row.
        tags.insert(StringDTO("selected_notification_tags_key", "NEWS"))
        assertEquals("NEWS", tags.get("selected_notification_tags_key")!!.value)

        val flags = database.dialogFlagDao()
        assertNull(flags.get("onboarding"))
        flags.insert(BooleanDTO("onboarding", false))
        flags.insert(BooleanDTO("other", true))
        assertEquals(false, flags.get("onboarding")!!.value)
        assertEquals(true, flags.get("other")!!.value)
        // clear empties the whole table, since 'other' is gone without ever being removed by its
        // key.
        flags.clear()
        assertNull(flags.get("other"))
    }

    @Test
    fun cacheLongAndInterstitialTablesKeepTheirRows() {
        // The getters' names differ from what they store: getTeamDao holds CacheDTO rows,
        // getClubDao LongDTO rows, and getScoreDao the interstitial date.
        val cache = database.getTeamDao()
        cache.insert(CacheDTO("team", "{}", 42L))
        assertEquals(CacheDTO("team", "{}", 42L), cache.get("team"))
        cache.deleteAll()
        assertNull(cache.get("team"))

        val longs = database.getClubDao()
        assertNull(longs.get("LAST_SAVED_DATE_TIME"))
        longs.insert(LongDTO("LAST_SAVED_DATE_TIME", 1_700_000_000_000L))
        assertEquals(1_700_000_000_000L, longs.get("LAST_SAVED_DATE_TIME")!!.value)

        val expiration = database.getScoreDao()
        // Two saves with id 1 keep one row, so getSavedDate returns the later 20, not 10.
        expiration.save(InterstitialExpirationDateDTO(1, 10L))
        expiration.save(InterstitialExpirationDateDTO(1, 20L))
        assertEquals(20L, expiration.getSavedDate())
    }

    @Test
    fun localRepositoryInitializeServesTheDaosOfTheApplicationsDatabase() {
        // Set before initialize, so the Koin module it loads serves this in-memory instance, as
        // assertSame checks.
        AppDatabase.instance = database
        // The running context is stopped first because startKoin throws when a Koin application
        // has already started.
        stopKoin()
        startKoin { androidContext(ApplicationProvider.getApplicationContext()) }
        try {
            LocalRepository.initialize()
            val koin = KoinContextHandler.get()

            assertSame(database, koin.get<AppDatabase>())
            // Saving through the Koin-served ScoreDao and reading back through database shows that
            // both reach the same tables.
            koin.get<ScoreDao>().save(InterstitialExpirationDateDTO(1, 5L))
            assertEquals(5L, database.getScoreDao().getSavedDate())
            assertTrue(koin.get<EntityDao<HeadToHeadDTO>>() is HeadToHeadRepositoryAdapter)
        } finally {
            stopKoin()
        }
    }
}
