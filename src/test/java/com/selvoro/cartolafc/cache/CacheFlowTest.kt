/*
 * Drives the cache flow against an in-memory Room database, with a clock the test can push forward
 * and a Gson converter for plain strings. The service lambda counts its runs, which tells cache
 * hits from fetches. A fresh entry comes back without a call, an expired one is fetched again, and
 * clear forces a fetch. A failing fetch returns the stale entry with the exception attached. A
 * stored entry that cannot be parsed is replaced by a new fetch.
 */
package com.selvoro.cartolafc.cache

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import cache.storage.CacheStorageAdapter
import com.selvoro.cartolafc.room.AppDatabase
import date.Clock
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheFlowTest {

    /**
     * allowMainThreadQueries lets the storage query on the test thread that runBlocking runs on.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val storage = CacheStorageAdapter(database.getTeamDao())
    /**
     * Milliseconds the clock adds to real time. At 120,000, double the 60,000 passed in options,
     * an entry stored at offset 0 reads as expired.
     */
    private var later = 0L
    private val flow = CacheFlowImpl(storage, object : Clock {
        override fun now() = Date(System.currentTimeMillis() + later)
    }, object : JsonCache<String> {
        override fun fromJson(content: String): String = JsonCache.Companion.gson.fromJson(content, String::class.java)
        override fun toJson(item: String): String = JsonCache.Companion.gson.toJson(item)
    })
    private var calls = 0

    /**
     * Every option uses key round and wraps the answer so calls goes up each time the flow reaches
     * the service.
     */
    private fun options(answer: () -> String) = CacheOptions("round", 60_000L) { calls++; answer() }

    @After
    fun close() = database.close()

    @Test
    fun freshEntriesSkipTheServiceAndExpiredOnesAreFetchedAgain() = runBlocking {
        assertEquals(CachedData("first"), flow.execute(options { "first" }))
        assertEquals(CachedData("first"), flow.execute(options { "second" }))
        assertEquals(1, calls)

        later = 120_000L
        assertEquals(CachedData("second"), flow.execute(options { "second" }))
        assertEquals(2, calls)

        later = 0L
        flow.clear("round")
        assertEquals(CachedData("third"), flow.execute(options { "third" }))
    }

    @Test
    fun anExpiredEntryOutlivesAFailingServiceAndABrokenEntryIsReplaced() = runBlocking {
        flow.execute(options { "kept" })
        later = 120_000L
        val error = IOException("offline")
        // The service throws, yet execute returns the kept value together with that very exception
        // instance instead of throwing.
        val stale = flow.execute(options { throw error })
        assertEquals("kept", stale.data)
        assertSame(error, stale.exception)

        // Writes text that is not valid JSON straight into storage under the key, so the flow
        // cannot read it and must fetch.
        storage.put("round", "{broken")
        later = 0L
        assertEquals(CachedData("new"), flow.execute(options { "new" }))
        assertNull(flow.execute(options { "unused" }).exception)
    }
}
