/*
 * Builds a TaldaviaServiceImpl on Retrofit interfaces pointed at a local server that answers from
 * stubs/data. It checks that fetchUser maps the config endpoint's answer into a DralelioConfig.
 * runBlocking lets the suspend call run directly on the test thread, and the server is stopped in
 * finally.
 */
package com.selvoro.cartolafc.dralelio.dralelio.repository.service

import app.dralelio.model.DralelioConfig
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.AuthDralelioServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.delete.AuthDralelioDeleteServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.exit.AuthDralelioExitServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.participate.AuthDralelioParticipateServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.slug.AuthDralelioBySlugServiceAPI
import com.selvoro.cartolafc.api.valsavio.config.ValsavioConfigServiceAPI
import com.selvoro.cartolafc.api.valsavio.ranking.dralelio.id.RankingByTaldaviaIdServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.User2
import com.selvoro.cartolafc.auth.UserTokens
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.TornezoStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import java.nio.file.Paths

/** The dralelio limits and the feature's status code as the config endpoint gives them. */
class TaldaviaServiceImplTest {
    /**
     * Reports a logged-in user with fixed tokens. fetchUser throws, so the service must not depend
     * on it for this call.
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
    fun statusThreeMeansTheFeatureIsBeingUpdated() = runBlocking {
        val server = StandInServer(0, Paths.get("stubs/data"))
        try {
            val retrofit = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
            // The API instances are passed in constructor order, all created from the same
            // Retrofit.
            val service = TaldaviaServiceImpl(
                signedIn,
                retrofit.create(AuthDralelioServiceAPI::class.java),
                retrofit.create(AuthDralelioBySlugServiceAPI::class.java),
                retrofit.create(AuthDralelioParticipateServiceAPI::class.java),
                retrofit.create(ValsavioConfigServiceAPI::class.java),
                retrofit.create(RankingByTaldaviaIdServiceAPI::class.java),
                retrofit.create(AuthDralelioExitServiceAPI::class.java),
                retrofit.create(AuthDralelioDeleteServiceAPI::class.java)
            )
            // DralelioConfig is compared by value. The three numbers are the limits as served, and
            // the status code three must come out as IN_UPDATE.
            assertEquals(DralelioConfig(2, 10, 50, TornezoStatus.IN_UPDATE), service.fetchUser())
        } finally {
            // Stopping the server in finally frees it even when the assertion fails.
            server.stop()
        }
    }
}
