/*
 * Checks when the regulation repository offers the regulation, and which requests it sends when
 * the user accepts or rejects it. A fake AuthRegulationService returns the answer field and
 * records every call in sent. A fake TeamRepository returns a team whose Pro flag comes from the
 * pro field, so each test can change both values between calls. Regulations are cached through a
 * CacheFlow stored in an in-memory Room database.
 */
package com.selvoro.cartolafc.league.regulation.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.repository.CacheRepositoryImpl
import com.selvoro.cartolafc.league.regulation.Regulation
import com.selvoro.cartolafc.league.regulation.repository.serializer.RegulationSerializer
import com.selvoro.cartolafc.league.regulation.repository.service.AuthRegulationService
import com.selvoro.cartolafc.league.regulation.repository.service.RegulationAction
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.team.team.Crest
import com.selvoro.cartolafc.team.team.Pattern
import com.selvoro.cartolafc.team.team.Shirt
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.core.DatePicker.DatePicker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Pro leagues' regulation that the regulation alerts ask the user to accept or reject. */
@RunWith(RobolectricTestRunner::class)
class RegulationRepositoryTest {

    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * Read each time getTeam builds the team, so setting it between calls changes what the
     * repository sees.
     */
    private var pro = true
    private var answer = regulation(accepted = null, rejected = null)
    /**
     * Holds the service calls in the order they were made, and the tests compare the whole list.
     */
    private val sent = mutableListOf<String>()

    private val service = object : AuthRegulationService {
        override suspend fun get(teamId: Int, serviceId: Int) = answer.also { sent += "get $teamId $serviceId" }
        // Post and put record only the action's value, which gives the strings the expected logs
        // name.
        override suspend fun post(teamId: Int, serviceId: Int, action: RegulationAction) { sent += "post ${action.value}" }
        override suspend fun put(teamId: Int, serviceId: Int, action: RegulationAction) { sent += "put ${action.value}" }
    }
    private val teams = object : TeamRepository {
        override suspend fun getTeam() = CachedData(team())
        override suspend fun clearCache() = Unit
        override suspend fun updateSponsors(topSponsorId: Int, bottomSponsorId: Int) = Unit
        override suspend fun updateTeam(team: Team) = Unit
        override suspend fun createTeam(team: Team) = Unit
    }
    private val repository = RegulationRepositoryImpl(
        service,
        CacheFlow.Builder<Regulation>()
            .setDatePicker(DatePicker.make())
            .setRepository(CacheRepositoryImpl(database.getTeamDao(), DatePicker.make()))
            .setSerializer(RegulationSerializer)
            .build(),
        teams
    )

    private fun regulation(accepted: String?, rejected: String?) =
        Regulation(1, 6487, 2, accepted, rejected, false, "Regulamento", "insc", "texto")

    /**
     * The first value, 7, is the team id that the expected log shows in each get.
     */
    private fun team() = Team(
        7, 262, 3, "obderix", null, "", "Time Azul", "Jogador", "time-azul", 10, pro, true, 2020, null,
        Crest(1, "#000000", "#ffffff", Pattern(1), "", "", 1),
        Shirt("", "", 1, "#ffffff", Pattern(1), 0, 0)
    )

    @After
    fun close() = database.close()

    @Test
    fun onlyAProTeamWithNoAcceptanceIsShownTheRegulation() = runBlocking {
        // A team that is not Pro gets null, and the service is never asked.
        pro = false
        assertNull(repository.get())
        assertEquals(emptyList<String>(), sent)

        // A Pro team with neither an acceptance date nor a rejection date is shown the regulation
        // after one get.
        pro = true
        assertEquals(answer, repository.get()?.data)
        assertEquals(listOf("get 7 6487"), sent)

        // Once the service answers with an acceptance date, the get after accept() returns null,
        // so the earlier cached answer is not kept.
        answer = regulation(accepted = "2026-01-02", rejected = null)
        repository.accept()
        assertNull(repository.get())
    }

    @Test
    fun theFirstAnswerIsPostedAndOnlyAnAcceptanceChangesAnEarlierOne() = runBlocking {
        repository.reject()
        answer = regulation(accepted = null, rejected = "2026-01-02")
        repository.reject()
        repository.accept()
        // First, reject gets the unanswered regulation and posts. The second reject finds a
        // rejection and sends nothing more. Accept then gets the regulation again and puts,
        // because only an acceptance replaces an earlier answer.
        assertEquals(listOf("get 7 6487", "post rejeitar", "get 7 6487", "get 7 6487", "put aceitar"), sent)
    }
}
