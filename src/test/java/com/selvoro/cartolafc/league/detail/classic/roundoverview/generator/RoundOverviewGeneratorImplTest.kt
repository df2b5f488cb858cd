/*
 * Checks when the classic league's round overview generator returns an overview, and what text it
 * builds. The generator reads its template through a repository that fetches with a Retrofit
 * client pointed at the StandInServer and signs requests through the Auth object. The repository
 * keeps the template in a CacheFlow stored in an in-memory Room database. The server's log of
 * requests shows whether a rejected case ever reached the network. Each test gets fresh instances,
 * and close() releases the database and the server afterward.
 */
package com.selvoro.cartolafc.league.detail.classic.roundoverview.generator

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.json7.ListJsonConverter
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import com.selvoro.cartolafc.api.auth.overview.lordetia.TemplateLordeTiaOverviewServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.User2
import com.selvoro.cartolafc.auth.UserTokens
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository.TemplateRepositoryImpl
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository.service.TemplateServiceImpl
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.room.AppDatabase
import kotlinx.coroutines.runBlocking
import league.results.Score
import league.results.Team
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import java.nio.file.Paths

/** The classic league's round overview: when it is offered, and how the server's template is filled. */
@RunWith(RobolectricTestRunner::class)
class RoundOverviewGeneratorImplTest {

    /**
     * Serves responses from the stubs/data path. Its url() becomes the Retrofit base URL, and its
     * log lists each request in the form the tests compare.
     */
    private val server = StandInServer(0, Paths.get("stubs/data"))
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * Always reports a logged-in user with fixed tokens, so template requests go out without any
     * sign-in step.
     */
    private val signedIn = object : Auth {
        override suspend fun provision(requestCode: Int) = Unit
        override suspend fun checkPermission(permission: Int) = true
        override suspend fun logout() = Unit
        override suspend fun getCurrentUser() = UserTokens("token", "glb")
        // Any call to fetchUser throws and would fail the test, so passing tests show the template
        // fetch does not need it.
        override suspend fun fetchUser(): User2 = throw UnsupportedOperationException()
        override suspend fun isLogged() = true
    }

    /**
     * Needed for the cast of ListJsonConverter.INSTANCE to JsonCache<List<String>> below.
     */
    @Suppress("UNCHECKED_CAST")
    private val generator = RoundOverviewGeneratorImpl(
        TemplateRepositoryImpl(
            TemplateServiceImpl(
                Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
                    .create(TemplateLordeTiaOverviewServiceAPI::class.java),
                signedIn
            ),
            CacheFlow.Builder<List<String>>().apply {
                // Cached template entries live in the in-memory database, so each test starts with
                // an empty cache.
                repository = CacheStorageAdapter(database.cacheDao())
                datePicker = CacheClock
                serializer = ListJsonConverter.INSTANCE as JsonCache<List<String>>
            }.build()
        )
    )

    /**
     * Builds a team where only the id and the round score vary. The name reads "Time $id", as the
     * expected overview text shows.
     */
    private fun team(id: Int, round: Double?) = Team(
        id, false, "", "Time $id", "Jogador $id", "time-$id", "", "", null, 0.0, null,
        Score(round, null, null, null, null), null, null
    )

    @After
    fun close() {
        database.close()
        server.stop()
    }

    @Test
    fun offeredOnlyWithAnOpenMarketTenToHundredTeamsAndRoundScores() = runBlocking {
        val scored = (1..10).map { team(it, it.toDouble()) }
        // A closed market gives null even with ten scored teams.
        assertNull(generator.loadRoundOverview(StatusEnum.CLOSED, scored, "liga"))
        // Nine teams are too few, while ten, as in the other test, are enough.
        assertNull(generator.loadRoundOverview(StatusEnum.OPEN, scored.take(9), "liga"))
        // 101 teams are too many.
        assertNull(generator.loadRoundOverview(StatusEnum.OPEN, (1..101).map { team(it, 1.0) }, "liga"))
        // Ten teams that all lack a round score give null too.
        assertNull(generator.loadRoundOverview(StatusEnum.OPEN, (1..10).map { team(it, null) }, "liga"))
        // None of the rejected cases fetched the template, so these checks run before any request.
        assertEquals(emptyList<String>(), server.log)
    }

    @Test
    fun templateFilledWithTheRoundRankingAndTheShareLinksTheLeague() = runBlocking {
        // Team 7 scored most, team 3 next; team 9 has no round score and so ranks last.
        val teams = (1..10).map { team(it, if (it == 9) null else (if (it == 7) 90.5 else if (it == 3) 80.0 else it.toDouble())) }
        // The !! fails the test at once if the generator returns null for these ten teams.
        val overview = generator.loadRoundOverview(StatusEnum.OPEN, teams, "minha-liga")!!.data
        // Ranking by round score puts 90.5 first, written with two decimals as 90.50, and 80.0
        // second. Team 9's null score places it below team 1's 1.0, so team 9 is named last.
        assertEquals("Time 7 lidera a rodada com 90.50 pontos, seguido por Time 3. Time 9 ficou na lanterna.", overview.text)
        assertEquals(
            overview.text + "\nConfira a classificação atualizada da Liga e sua posição. Acesse agora!\n" +
                "https://fantasy.example/#!/liga/minha-liga?origemId=1000",
            overview.shareText
        )
    }
}
