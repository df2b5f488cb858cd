/*
 * Tests TeamNameServiceImpl.checkAvailability against a JDK HttpServer on the loopback address.
 * The /logged/time handler stores the request's query string in search and answers "{}" with
 * whatever status the test last set. JUnit makes a new instance for each test, so each gets a
 * fresh server, started in @Before and stopped in @After. The Auth fake reports a logged-in user
 * with fixed tokens.
 */
package com.selvoro.cartolafc.teamview.registration.validateteamname.service

import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.logged.team.LoggedTeamServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.UserTokens
import com.selvoro.cartolafc.teamview.registration.validateteamname.exception.TeamNameAlreadyExistsException
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit

class TeamNameServiceImplTest {

    /**
     * Port 0 lets the system pick a free port, read back through server.address; backlog 0 uses
     * the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * Read by the handler on each request, so a test can change the answer between two calls.
     */
    private var status = 200
    /**
     * URI.getQuery decodes the query, so a space in the name shows up as a space.
     */
    private var search: String? = null

    private val auth = object : Auth {
        override suspend fun provision(requestCode: Int) = Unit
        override suspend fun checkPermission(permission: Int) = true
        override suspend fun logout() = Unit
        override suspend fun getCurrentUser() = UserTokens("token", "glb")
        // Throws so that any call the service makes to fetchUser ends the test with an error.
        override suspend fun fetchUser() = throw UnsupportedOperationException()
        override suspend fun isLogged() = true
    }

    @Before
    fun start() {
        server.createContext("/logged/time") { exchange ->
            search = exchange.requestURI.query
            val bytes = "{}".toByteArray()
            // The declared length matches the byte count, so the client reads a whole body.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // Closing the body stream ends the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun service() = TeamNameServiceImpl(
        Retrofit.Builder()
            .baseUrl("http://${server.address.hostString}:${server.address.port}/")
            .build()
            .create(LoggedTeamServiceAPI::class.java),
        auth
    )

    @Test
    fun `a free name passes and a conflict means the name is taken`() {
        // Returning without an exception is what counts as a free name under status 200.
        runBlocking { service().checkAvailability("Time Azul") }
        assertEquals("search=Time Azul", search)

        // 409 must become TeamNameAlreadyExistsException; any other exception escapes the catch
        // and fails the test.
        status = 409
        try {
            runBlocking { service().checkAvailability("Time Azul") }
            // fail throws an AssertionError, which the catch below does not match, so it reaches
            // JUnit.
            fail("a taken name must throw")
        } catch (expected: TeamNameAlreadyExistsException) {
        }
    }

    @Test
    fun `other server errors are not read as a taken name`() {
        status = 500
        try {
            runBlocking { service().checkAvailability("Time Azul") }
            fail("a server error must throw")
        } catch (e: ElravexException) {
            // A 500 must still throw an ElravexException, but not the ConflictException subtype
            // that means a taken name.
            assertTrue(e !is ElravexException.ConflictException)
        }
    }
}
