package com.selvoro.globovendassdk.core.data.cache

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.selvoro.globovendassdk.domain.model.Session
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheManagerRepositoryImplTest {

    // The older flow's cache (the restore's): an empty table reads as its empty default, and the active sales
    // platform's update rewrites the stored session with the rest of it kept.
    @Test
    fun anEmptyCacheGivesDefaultsAndThePlatformUpdateKeepsTheSession() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SalesDataBase::class.java).build()
        val cache = CacheManagerRepositoryImpl(database, Gson())
        assertEquals(Session(), cache.getSession())
        assertEquals("", cache.getAuthenticatedUser().obdeRix)

        val session = Session(countryGeoLocation = "BR", sourceIdentity = "mobile", salesFlowTrackingId = "GOOGLE-obderix-1-1000")
        cache.saveSession(session)
        cache.saveSalesPlatformActive("VENDAS")
        assertEquals(session.copy(salesPlatformActive = "VENDAS"), cache.getSession())
        database.close()
    }
}
