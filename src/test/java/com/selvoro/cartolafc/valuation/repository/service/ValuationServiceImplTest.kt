/*
 * Calls ValuationServiceImpl.fetchClubValuations against a real Retrofit client. The client, with
 * a Gson converter, points at a StandInServer that serves files from stubs/data. Authentication
 * comes from a fixed Auth stub, so the result depends only on the served data.
 */
package com.selvoro.cartolafc.valuation.repository.service

import com.selvoro.cartolafc.api.auth.athlete.valuation.AuthAthleteValuationServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.User2
import com.selvoro.cartolafc.auth.UserTokens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import java.nio.file.Paths

/** Each athlete's price change, keyed by athlete id, as the signed-in user's valuation call returns it. */
class ValuationServiceImplTest {
    /**
     * getCurrentUser gives fixed tokens and fetchUser throws, so the test fails if the service
     * reaches fetchUser.
     */
    private val signedIn = object : Auth {
        override suspend fun provision(requestCode: Int) = Unit
        override suspend fun checkPermission(permission: Int) = true
        override suspend fun logout() = Unit
        override suspend fun getCurrentUser() = UserTokens("token", "glb")
        override suspend fun fetchUser(): User2 = throw UnsupportedOperationException()
        override suspend fun isLogged() = true
    }

    @Test
    fun valuationsKeyedByAthleteIdAbsentChangeIsNull() = runBlocking {
        // The server is given port 0 and the stubs/data folder, which is resolved against the
        // working directory.
        val server = StandInServer(0, Paths.get("stubs/data"))
        try {
            val api = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
                .create(AuthAthleteValuationServiceAPI::class.java)
            val valuations = ValuationServiceImpl(api, signedIn).fetchClubValuations()
            // Athlete 99 stays in the map with a null change instead of being dropped.
            assertEquals(mapOf(37656 to 1.25, 42234 to -0.8, 99 to null), valuations)
        } finally {
            // The server is stopped in finally, so it stops even when the assertion fails.
            server.stop()
        }
    }
}
