/*
 * Tests MyRoundRobinLeaguesRepositoryImpl over HTTP: Retrofit points at a StandInServer on a free
 * port serving stubs/data, an Auth reports a signed-in user, and both cache flows write into one
 * in-memory map stamped by the wall clock. The league list and the detail caches share that map
 * for the life of the test instance. Tests assert through server.log, which holds one "METHOD path
 * -> status" line per request, so it shows which calls were made and when a cached answer spared a
 * request. JUnit builds a new instance for each test, which gives each test its own server and an
 * empty map.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository

import app.cache.roundrobin.ListSerializer
import app.cache.roundrobin.RoundRobinLeagueSerializer
import com.selvoro.cartolafc.api.auth.roundrobinleague.RoundRobinLeagueServiceAPI
import com.selvoro.cartolafc.api.auth.roundrobinleague.slug.RoundRobinLeagueBySlugServiceAPI
import com.selvoro.cartolafc.api.auth.roundrobinleagues.MyRoundRobinLeaguesServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.User2
import com.selvoro.cartolafc.auth.UserTokens
import com.selvoro.cartolafc.cache.CacheEntry
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.cache.KeyValueCache
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RankingTeam
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.privacy.Privacy
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.service.MyRoundRobinLeaguesServiceImpl
import date.Clock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import java.nio.file.Paths
import java.util.Date

/** A round robin league's detail, its cache, and the invite and removal of its teams. */
class MyRoundRobinLeaguesRepositoryImplTest {
    private val signedIn = object : Auth {
        override suspend fun provision(requestCode: Int) = Unit
        override suspend fun checkPermission(permission: Int) = true
        override suspend fun logout() = Unit
        override suspend fun getCurrentUser() = UserTokens("token", "glb")
        // fetchUser throws, so any path that reaches it fails the test; only the tokens from
        // getCurrentUser are on offer.
        override suspend fun fetchUser(): User2 = throw UnsupportedOperationException()
        override suspend fun isLogged() = true
    }
    private val entries = mutableMapOf<String, CacheEntry>()
    private val storage = object : KeyValueCache {
        override fun get(key: String) = entries[key]
        // Each put stamps the entry with the current time, taken from the same source as clock.
        override fun put(key: String, content: String) { entries[key] = CacheEntry(key, content, Date()) }
        override fun remove(key: String) { entries.remove(key) }
    }
    private val clock = object : Clock {
        override fun now() = Date()
    }
    /**
     * Port 0 lets the system choose a free port; server.url() gives the address Retrofit uses.
     */
    private val server = StandInServer(0, Paths.get("stubs/data"))
    private val repository = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build().let {
        // The serializer singletons are cast to the element type each flow needs; generics are
        // erased, so the cast is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        MyRoundRobinLeaguesRepositoryImpl(
            MyRoundRobinLeaguesServiceImpl(
                it.create(MyRoundRobinLeaguesServiceAPI::class.java),
                it.create(RoundRobinLeagueServiceAPI::class.java),
                it.create(RoundRobinLeagueBySlugServiceAPI::class.java),
                signedIn
            ),
            CacheFlowImpl(storage, clock, ListSerializer.INSTANCE as JsonCache<List<RoundRobinLeague>>),
            CacheFlowImpl(storage, clock, RoundRobinLeagueSerializer.INSTANCE as JsonCache<RoundRobinLeagueDetail>)
        )
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun invitedTeamsGoToTheInviteCallAndRemovedOnesToTheRemovalCall() = runBlocking {
        repository.inviteMembers(listOf(30, 40), "liga-dos-amigos")
        repository.removeMembers(listOf(20), "liga-dos-amigos")

        // Exactly these two lines mean that neither call made any other request.
        assertEquals(
            listOf(
                "POST /auth/competicoes/pontoscorridos/slug/liga-dos-amigos/convidar -> 200",
                "PUT /auth/competicoes/pontoscorridos/slug/liga-dos-amigos/removerparticipante -> 200"
            ),
            server.log
        )
    }

    @Test
    fun detailIsMappedCachedAndFetchedAgainOnceInvalidated() = runBlocking {
        val detail = repository.getLeagueDetail("liga-dos-amigos").data
        assertEquals(Privacy.MODERATED, detail.privacy)
        assertEquals(listOf("Dono FC", "Visitante EC", "Local Team"), detail.members!!.map { it.name })
        assertEquals(RankingTeam(20, 1, 1, 6, 2, 0, 0, 140.5), detail.ranking!!.first())
        assertEquals(3, detail.matches!!.single().championshipRoundId)
        assertEquals(20, detail.matches!!.single().leagueMatches.single().awayTeam.id)

        // The second read matches the first and adds no log line, so it came from the cache.
        assertEquals(detail, repository.getLeagueDetail("liga-dos-amigos").data)
        assertEquals(1, server.log.size)

        // After invalidation the same slug goes to the server again, and the log grows from 1 line
        // to 2.
        repository.invalidateLeagueDetail("liga-dos-amigos")
        repository.getLeagueDetail("liga-dos-amigos")
        assertEquals(2, server.log.size)
    }
}
