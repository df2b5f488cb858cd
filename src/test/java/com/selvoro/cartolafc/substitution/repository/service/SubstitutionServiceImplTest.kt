/*
 * Tests SubstitutionServiceImpl over HTTP: Retrofit points at a StandInServer on a free port
 * serving stubs/data, and an Auth reports a signed-in user with fixed tokens. The single test
 * fetches the substitutions, expects exactly one, and checks how the athlete coming in and the
 * athlete going out were mapped.
 */
package com.selvoro.cartolafc.substitution.repository.service

import com.selvoro.cartolafc.api.auth.team.substitution.AuthTeamSubstitutionsServiceAPI
import com.selvoro.cartolafc.api.team.substitutions.teamid.TeamSubstitutionsByIdServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.User2
import com.selvoro.cartolafc.auth.UserTokens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import substitution.SwitchedAthlete
import java.nio.file.Paths

/** The signed-in team's substitutions: who came in and who went out, in which position. */
class SubstitutionServiceImplTest {
    private val signedIn = object : Auth {
        override suspend fun provision(requestCode: Int) = Unit
        override suspend fun checkPermission(permission: Int) = true
        override suspend fun logout() = Unit
        override suspend fun getCurrentUser() = UserTokens("token", "glb")
        // fetchUser throws, so the service can pass only with the tokens that getCurrentUser
        // gives.
        override suspend fun fetchUser(): User2 = throw UnsupportedOperationException()
        override suspend fun isLogged() = true
    }

    @Test
    fun substitutionsMapWhoCameInAndWentOut() = runBlocking {
        val server = StandInServer(0, Paths.get("stubs/data"))
        // The server is stopped in finally, so a failing assertion still stops it.
        try {
            val retrofit = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
            val service = SubstitutionServiceImpl(
                retrofit.create(AuthTeamSubstitutionsServiceAPI::class.java),
                retrofit.create(TeamSubstitutionsByIdServiceAPI::class.java),
                signedIn
            )
            // single() fails unless exactly one substitution comes back.
            val substitution = service.fetchSubstitutions().single()
            assertEquals(4, substitution.positionId)
            assertEquals(SwitchedAthlete(42234, "Carlinhos", null, 262, 4, 7, 6.4f, 12.5), substitution.switchedIn)
            assertEquals(37656, substitution.switchedOut.id)
            // The athlete going out comes back with no score.
            assertNull(substitution.switchedOut.score)
        } finally {
            server.stop()
        }
    }
}
