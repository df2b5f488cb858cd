/*
 * Robolectric tests of the account-management services, whose requests go to a StandInServer that
 * logs each request as method, path and status. setUp puts settings into GloboIdSettingsHolder and
 * points the "elravex.signin.url" system property at this server. tearDown points the URL back
 * with testsupport.pointAtSharedStandIn and stops the server. The error mapping of SendInvite is
 * driven directly through its fail method with responses built by hand, so those cases send no
 * request. Each failure is read as the cause of the exception the call ends with.
 */
package family2

import androidx.test.core.app.ApplicationProvider
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.accountManagement.family.exception.ForbiddenSendInviteException
import com.selvoro.obderix.connect.accountManagement.family.exception.SendInviteErrorException
import com.selvoro.obderix.connect.accountManagement.sessions.EndSessionService
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.core.model.ObdeRixConnectSettings
import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens
import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment
import com.selvoro.obderix.connect.core.networking.error.HttpResponseException
import com.selvoro.obderix.connect.oauth.exception.NotAuthenticatedException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer
import java.nio.file.Paths

/**
 * The account-management calls go to the sign-in service (here its stand-in) with the stored
 * tokens, parse its answers and map its errors, which callers get as an ObdeRixConnectException's
 * cause.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyServicesTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and its own
     * empty log.
     */
    private val server = StandInServer(0, Paths.get("stubs/data"))
    /**
     * Every service here gets this accessor to read the tokens. Saving tokens through it is what
     * turns the later calls from signed out to signed in.
     */
    private val accessor = ContextTokenAccessor(ApplicationProvider.getApplicationContext(), SharedTokenStore())

    @Before
    fun setUp() {
        // The settings and the URL property are set before any service is built in the test.
        GloboIdSettingsHolder.obdeRixSettings = ObdeRixConnectSettings(ObdeRixEnvironment.PROD, "app", "client", "service")
        System.setProperty("elravex.signin.url", server.url())
    }

    @After
    fun tearDown() {
        // The property is pointed back at the shared server before this server stops.
        testsupport.pointAtSharedStandIn()
        server.stop()
    }

    @Test
    fun ownerInfoIsFetchedOnlyWhenSignedIn() = runBlocking {
        // With no tokens saved, the call fails with NotAuthenticatedException as the cause. The
        // empty log shows that no request was sent.
        val notSignedIn = runCatching { FetchOwnerInfo(accessor).fetchKidsList() }.exceptionOrNull()
        assertEquals(NotAuthenticatedException::class.java, notSignedIn?.cause?.javaClass)
        assertEquals(emptyList<String>(), server.log)

        accessor.save(ObdeRixConnectTokens("id", "access", "refresh", 1_700_000_000_000, "glb-1", "Bearer", true))
        val owner = FetchOwnerInfo(accessor).fetchKidsList()
        assertEquals("Família Silva", owner.name)
        assertEquals(listOf("ana@example.com"), owner.members.map { it.email })
        // Exactly one request, a GET answered with 200, was logged.
        assertEquals(listOf("GET /api/v1/family/owner/info -> 200"), server.log)

        // A status other than 2xx reaches the caller as the cause of an ObdeRixConnectException.
        val failure = runCatching { EndSessionService(accessor).terminate("s-9") }.exceptionOrNull()
        // The server answers 404 for this session, and the HttpResponseException in the cause
        // carries that response.
        assertEquals(404, (failure!!.cause as HttpResponseException).response.code)
        assertEquals("DELETE /api/v1/users/sessions/s-9 -> 404", server.log.last())
    }

    @Test
    fun sendInviteMapsBadRequestAndForbidden() = runBlocking {
        val invite = SendInvite(accessor)
        // The 400 body is parsed into the error of SendInviteErrorException.
        val badRequest = failWith(invite, 400, """{"code":"already_member","message":"Já faz parte"}""")
        assertEquals("already_member", (badRequest!!.cause as SendInviteErrorException).error.code)

        val forbidden = HttpResponseException(response(403, "{}"))
        // A 403 becomes ForbiddenSendInviteException, which wraps the very HttpResponseException
        // passed in.
        val mapped = runCatching { suspendCancellableCoroutine<Unit> { invite.fail(it, forbidden) } }.exceptionOrNull()
        assertSame(forbidden, (mapped!!.cause as ForbiddenSendInviteException).cause)

        // Other statuses, 500 here, reach the caller as the HttpResponseException itself.
        assertEquals(500, (failWith(invite, 500, "{}")!!.cause as HttpResponseException).response.code)
    }

    /**
     * Runs fail inside a suspended coroutine and returns the exception it resumes with, or null if
     * it resumes normally. If fail never resumes the continuation, runBlocking waits forever.
     */
    private suspend fun failWith(invite: SendInvite, code: Int, body: String) =
        runCatching { suspendCancellableCoroutine<Unit> { invite.fail(it, HttpResponseException(response(code, body))) } }
            .exceptionOrNull()

    /**
     * OkHttp's Response.Builder requires a request, a protocol and a message. The URL only
     * satisfies that requirement.
     */
    private fun response(code: Int, body: String) = Response.Builder()
        .request(Request.Builder().url("https://devices.obderix.selvoro.com/api/v1/family/invite").build())
        .protocol(Protocol.HTTP_1_1).code(code).message("").body(body.toResponseBody()).build()
}
