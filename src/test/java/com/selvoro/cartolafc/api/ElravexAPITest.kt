/*
 * Serves /mercado/status from a local HttpServer and sets Koin's API_SERVER property to it, so
 * ElravexAPI.createBaseURL builds Retrofit against that server. The handler answers with whatever
 * status and body the test last set. failure reads the market status through the suspend adapter
 * and returns the ElravexException it throws, so each status can be checked for the exception it
 * maps to.
 */
package com.selvoro.cartolafc.api

import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.market.status.MarketStatusServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ElravexAPITest {

    /**
     * Bound to the loopback address with port 0, so the system picks a free port, which is read
     * back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private var status = 200
    private var body = "{}"
    /**
     * True only when this test started Koin, so stop leaves an already running Koin context alone.
     */
    private var startedKoin = false

    @Before
    fun start() {
        server.createContext("/mercado/status") { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val koin = KoinContextHandler.getOrNull() ?: startKoin { }.koin.also { startedKoin = true }
        koin.setProperty("API_SERVER", "http://${server.address.hostString}:${server.address.port}/")
    }

    @After
    fun stop() {
        server.stop(0)
        if (startedKoin) stopKoin()
    }

    private fun marketStatus(): MarketStatusServiceAPI = Retrofit.Builder()
        .baseUrl(ElravexAPI.createBaseURL())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MarketStatusServiceAPI::class.java)

    private fun failure(code: Int, answer: String = "{}"): ElravexException {
        status = code
        body = answer
        try {
            runBlocking { marketStatus().get().suspend() }
        } catch (exception: ElravexException) {
            return exception
        }
        fail("status $code answered without an error")
        // fail is declared void, so this throw gives the function its return type; it is never
        // reached.
        throw AssertionError()
    }

    @Test
    fun theApiServerSettingAnswersAndErrorStatusesMapToTheirExceptions() {
        assertNotNull(runBlocking { marketStatus().get().suspend() })

        assertTrue(failure(503) is ElravexException.MaintenanceException)
        assertTrue(failure(426) is ElravexException.UpdateRequiredException)
        assertTrue(failure(401) is ElravexException.InvalidTokenException)
        // A 409 body's mensagem field becomes the ConflictException's errorMessage, and an
        // unmapped status such as 418 keeps its code.
        assertEquals("Limite", (failure(409, """{"mensagem":"Limite"}""") as ElravexException.ConflictException).errorMessage)
        assertEquals(418, (failure(418) as ElravexException.UnmappedException).code)
    }
}
