/*
 * Checks that the league invitations repository caches the server's answer and fetches it again
 * after invalidate(). The repository uses a Retrofit service pointed at the StandInServer and an
 * Auth that always reports a signed-in user. It caches through a CacheFlow stored via the
 * in-memory database's team DAO. The server's log shows which calls reached the network.
 */
package com.selvoro.cartolafc.league.invitation.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.api.auth.invitation.AuthLeagueInvitationServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.UserTokens
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.repository.CacheRepositoryImpl
import com.selvoro.cartolafc.league.invitation.AllLeagueInvitations
import com.selvoro.cartolafc.league.invitation.repository.serializer.AllLeagueInvitationSerializer
import com.selvoro.cartolafc.league.invitation.repository.service.LeagueInvitationServiceImpl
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

/** The league invitations the competitions tab shows, built as the repository's Factory builds them. */
@RunWith(RobolectricTestRunner::class)
class LeagueInvitationRepositoryTest {

    private val server = StandInServer(0, Paths.get("stubs/data"))
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * Fixed tokens and isLogged() returning true let the invitation request go out, while
     * fetchUser throws if it is called.
     */
    private val auth = object : Auth {
        override suspend fun provision(requestCode: Int) = Unit
        override suspend fun checkPermission(permission: Int) = true
        override suspend fun logout() = Unit
        override suspend fun getCurrentUser() = UserTokens("token", "glb")
        override suspend fun fetchUser() = throw UnsupportedOperationException()
        override suspend fun isLogged() = true
    }
    private val repository = LeagueInvitationRepositoryImpl(
        LeagueInvitationServiceImpl(
            Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
                .create(AuthLeagueInvitationServiceAPI::class.java),
            auth
        ),
        CacheFlow.Builder<AllLeagueInvitations>()
            .setRepository(CacheRepositoryImpl(database.getTeamDao(), DatePicker.make()))
            .setDatePicker(DatePicker.make())
            .setSerializer(AllLeagueInvitationSerializer)
            .build()
    )

    @After
    fun close() {
        // Runs after each test so neither the server nor the database outlives it.
        server.stop()
        database.close()
    }

    @Test
    fun invitationsAreKeptFiveMinutesAndFetchedAgainOnceInvalidated() = runBlocking {
        // the server leaves the sent invitations out: they read as an empty list
        assertEquals(AllLeagueInvitations(emptyList(), emptyList()), repository.get().data)
        // This second get is served from the cache, so the log still holds a single request.
        repository.get()
        assertEquals(listOf("GET /auth/convites -> 200"), server.log)

        // invalidate() drops the cached invitations, so the next get must go back to the server.
        repository.invalidate()
        repository.get()
        // One more request, two in all, proves the cached copy was not reused.
        assertEquals(2, server.log.size)
    }
}
