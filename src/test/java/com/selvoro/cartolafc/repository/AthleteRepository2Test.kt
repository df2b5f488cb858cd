/*
 * Robolectric test of AthleteRepository2.fetchScoredAthletes on success and on error. The success
 * half takes the repository from the Koin context that the app's start filled, and reads the
 * shared server's scored athletes. The error half points a copy of that Retrofit at a
 * StandInServer built on an empty temporary directory. It then expects a 404, mapped to
 * ElravexException.UnmappedException.
 */
package com.selvoro.cartolafc.repository

import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.remoterepository.team.AthleteRemoteRepository
import com.selvoro.cartolafc.remoterepository.team.AthleteService
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.server.StandInServer

/**
 * The scored athletes that the head-to-head partials read: the app's start loads the remote and repository Koin
 * modules (CoreView.initialize), whose Retrofit asks the game server at API_SERVER.
 */
@RunWith(RobolectricTestRunner::class)
class AthleteRepository2Test {

    @Test
    fun scoredAthletesComeFromTheGameServerAndItsErrorIsAFailure() = runBlocking {
        val koin = KoinContextHandler.get()
        // get() unwraps the success side of the result, while component2 below takes its error
        // side.
        val scored = koin.get<AthleteRepository2>().fetchScoredAthletes().get()
        assertEquals(1 to 2, scored.currentRound to scored.totalScoredAthletes)
        val veiga = scored.athletesList!!.single { it.id == 102 }
        assertEquals("Veiga" to 11.2, veiga.nickname to veiga.points)
        assertEquals(1, veiga.scout!!.goal)

        // The server is stopped in finally, so it does not outlive a failing assertion.
        val empty = StandInServer(0, Files.createTempDirectory("empty"))
        try {
            // newBuilder keeps the app's Retrofit setup (converters, client) and changes only the
            // base URL.
            val service = koin.get<Retrofit>().newBuilder().baseUrl(empty.url()).build().create(AthleteService::class.java)
            val error = AthleteRepository2(AthleteRemoteRepository(service)).fetchScoredAthletes().component2()
            assertTrue(error is ElravexException.UnmappedException && error.code == 404)
        } finally {
            empty.stop()
        }
    }
}
