/*
 * Checks CreateKidService under QA settings. Its uri follows the environment, and its fail method
 * maps a failed response: a 400 becomes a CreateKidException whose message is the body's "error"
 * field, and any other status passes the HttpResponseException through. The responses are built by
 * hand and passed straight to fail, so no request is sent.
 */
package kids

import androidx.test.core.app.ApplicationProvider
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.core.model.ObdeRixConnectSettings
import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment
import com.selvoro.obderix.connect.core.networking.error.HttpResponseException
import com.selvoro.obderix.connect.kids.createkidservice.exception.CreateKidException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A refused kid profile (400) carries the service's reason; other failures pass through. */
@RunWith(RobolectricTestRunner::class)
class CreateKidServiceTest {
    @Test
    fun badRequestBecomesCreateKidException() = runBlocking {
        // The settings are set before the service is built, since the uri checked next depends on
        // the environment chosen here.
        GloboIdSettingsHolder.obdeRixSettings = ObdeRixConnectSettings(ObdeRixEnvironment.QA, "app", "client", "service")
        val service = CreateKidService(ContextTokenAccessor(ApplicationProvider.getApplicationContext(), SharedTokenStore()))
        assertEquals("https://devices.obderix.qa.globoi.com/api/v1/kids", service.uri.toString())

        val refused = failWith(service, 400, """{"error":"nickname_in_use"}""")
        assertEquals("nickname_in_use", (refused as CreateKidException).message)
        // 503 is not mapped, so the cause is the original HttpResponseException.
        assertEquals(503, (failWith(service, 503, "{}") as HttpResponseException).response.code)
    }

    /**
     * The response reuses the service's own uri as its request URL. fail must resume the
     * continuation with an exception, whose cause is returned. If it never resumes, runBlocking
     * waits forever.
     */
    private suspend fun failWith(service: CreateKidService, code: Int, body: String): Throwable? {
        val response = Response.Builder().request(Request.Builder().url(service.uri.toString()).build())
            .protocol(Protocol.HTTP_1_1).code(code).message("").body(body.toResponseBody()).build()
        return runCatching { suspendCancellableCoroutine<Unit> { service.fail(it, HttpResponseException(response)) } }
            .exceptionOrNull()?.cause
    }
}
