/*
 * Checks that the league repository reads a league by slug once, keeps it in the cache, and reads
 * it from the server again after an update. The repository uses a CacheFlow stored via the
 * in-memory database's team DAO. It also uses a Retrofit service pointed at the StandInServer,
 * whose log records each request with its status.
 */
package com.selvoro.cartolafc.league.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.api.auth.league.slug.AuthLeagueBySlugServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.UserTokens
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.repository.CacheRepositoryImpl
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.repository.serializer.LeagueSerializer
import com.selvoro.cartolafc.league.repository.service.LeagueServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.core.DatePicker.DatePicker
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/** A classic league read by its slug for its screen and settings, and written back by the settings. */
@RunWith(RobolectricTestRunner::class)
class LeagueRepositoryTest {

    private val server = StandInServer(0, Paths.get("stubs/data"))
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * Always signed in with fixed tokens, while fetchUser throws if it is called.
     */
    private val auth = object : Auth {
        override suspend fun provision(requestCode: Int) = Unit
        override suspend fun checkPermission(permission: Int) = true
        override suspend fun logout() = Unit
        override suspend fun getCurrentUser() = UserTokens("token", "glb")
        override suspend fun fetchUser() = throw UnsupportedOperationException()
        override suspend fun isLogged() = true
    }
    private val repository = LeagueRepositoryImpl(
        CacheFlow.Builder<League>()
            .setDatePicker(DatePicker.make())
            .setRepository(CacheRepositoryImpl(database.getTeamDao(), DatePicker.make()))
            .setSerializer(LeagueSerializer)
            .build(),
        LeagueServiceImpl(
            Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
                .create(AuthLeagueBySlugServiceAPI::class.java),
            auth
        )
    )

    @After
    fun close() {
        server.stop()
        database.close()
    }

    @Test
    fun aLeagueIsReadOnceUntilAnUpdateIsSentForIt() = runBlocking {
        val league = repository.get("liga-dos-amigos").data
        assertEquals("Liga dos Amigos" to "liga-dos-amigos", league.name to league.slug)
        // Served from the cache, so no second GET appears in the log.
        repository.get("liga-dos-amigos")

        // Sends the same league back as a PUT to its slug.
        repository.update(league)
        // After the update the cached league is not reused, so this read goes to the server.
        repository.get("liga-dos-amigos")
        // The log holds three requests in all: the first read, the update and the read that
        // follows it.
        assertEquals(
            listOf(
                "GET /auth/liga/liga-dos-amigos -> 200",
                "PUT /auth/liga/liga-dos-amigos -> 200",
                "GET /auth/liga/liga-dos-amigos -> 200"
            ),
            server.log
        )
    }
}
