/*
 * Tests SplashController against a loopback HttpServer that answers each request path from the
 * answers map and gives 404 with no body for any other path. setUp starts the server, points the
 * elravex.signin.url property at it and gives WelredorSDK a new Welredor; tearDown stops the
 * server and calls pointAtSharedStandIn. Each test fills answers, and runSplash then builds a
 * fresh controller with recording fakes, starts it and pumps the main looper until Outcome
 * reports, returning the reported name.
 */
package com.selvoro.cartolafc.splash.controller

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.Event2
import app.dto.BooleanDTO
import app.dto.BooleanDao
import app.dto2.StringDTO
import app.dto2.StringTableDao
import app.horizon.HorizonEventTracker
import app.route.Route
import app.settings.FlagsStoreImpl
import app.stub.EmptyHandler
import com.selvoro.cartolafc.api.apps.versions.AVCServiceAPI
import com.selvoro.cartolafc.auth.AuthImpl
import com.selvoro.cartolafc.auth.provider.ObdeRixConnect
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlags
import com.selvoro.cartolafc.notification.tags.NotificationTagRepositoryImpl
import com.selvoro.cartolafc.splash.avc.AVCImpl
import com.selvoro.cartolafc.splash.avc.service.AVCServiceImpl
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.sun.net.httpserver.HttpServer
import com.welredor.android.Welredor
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.tracking.SplashView as SplashOutcome

/**
 * The splash checks against a server on loopback that answers the version and sign-in calls the
 * way the test sets them.
 */
@RunWith(RobolectricTestRunner::class)
class SplashControllerTest {

    /**
     * Maps a path to its status and body; the handler reads it on each request, so answers must be
     * set before runSplash.
     */
    private val answers = mutableMapOf<String, Pair<Int, String>>()
    private lateinit var server: HttpServer
    private val outcome = Outcome()
    private val tracker = RecordingTracker()
    private val preferences = RecordingPreferences()

    @Before
    fun setUp() {
        // Port 0 picks a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val (code, body) = answers[exchange.requestURI.path] ?: (404 to "")
            val bytes = body.toByteArray()
            // HttpExchange takes -1 as the length when there is no body; 0 would mean a chunked
            // response of any length.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set here so sign-in requests made during the test, such as /signin/user, reach this
        // server.
        System.setProperty("elravex.signin.url", baseUrl())
        // A fresh Welredor for each test, so the title read in the signed-in test comes from that
        // run.
        WelredorSDK.welredor = Welredor()
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Calls pointAtSharedStandIn after each test, to undo the property set in setUp.
        testsupport.pointAtSharedStandIn()
    }

    private fun baseUrl() = "http://127.0.0.1:${server.address.port}/"

    private fun controller(): SplashController {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val api = Retrofit.Builder().baseUrl(baseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(AVCServiceAPI::class.java)
        // Outcome takes the view slot that reports the result, preferences records showMessage,
        // and tracker records setUserId.
        return SplashController(
            outcome,
            AVCImpl(AVCServiceImpl(api), EmptyHandler()),
            AuthImpl(ObdeRixConnect()),
            NotificationTagRepositoryImpl(MemoryStrings()),
            HorizonEventTracker(context),
            SingleDisplayedDialogFlags(FlagsStoreImpl(MemoryFlags())),
            preferences,
            tracker,
            WelredorSDK
        )
    }

    private fun runSplash(): String {
        controller().start()
        // The controller's body runs on the main looper; its requests run on IO.
        val deadline = System.currentTimeMillis() + 10_000
        // idle() runs what is queued on the main looper, and await then gives IO work 10 ms; the
        // loop ends when Outcome reports or after 10 seconds.
        while (outcome.done.count > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            outcome.done.await(10, TimeUnit.MILLISECONDS)
        }
        assertTrue("the splash reported nothing", outcome.done.count == 0L)
        return outcome.result
    }

    @Test
    fun signedInUserCompletesTheSetup() {
        // With version_code 3233 the splash goes on, while 3234, one higher, is reported as
        // outdated in outdatedVersionAsksForTheUpdate.
        answers["/apps/versoes"] = 200 to """{"android":{"version_name":"7.4.2","version_code":3233}}"""
        answers["/signin/user"] = 200 to
            """{"name":"Ana","photoUrl":"","obdeRix":"user-77","accessToken":"token","glbId":"glb-1"}"""

        assertEquals("setupComplete", runSplash())
        // The obdeRix value "user-77" from /signin/user is what reaches the tracker, the shown
        // message and the WelredorSDK title.
        assertEquals("user-77", tracker.identified)
        assertEquals("user-77", preferences.message)
        assertEquals("user-77", WelredorSDK.getTitle())
    }

    @Test
    fun outdatedVersionAsksForTheUpdate() {
        answers["/apps/versoes"] = 200 to """{"android":{"version_code":3234}}"""

        assertEquals("appOutdated", runSplash())
    }

    @Test
    fun noSignedInUserIsUnavailable() {
        // A missing version_code gives appOutdated no ground here, and /signin/user has no answer,
        // so it gets 404 and no user comes back.
        answers["/apps/versoes"] = 200 to """{"android":{}}"""

        assertEquals("userUnavailable", runSplash())
    }

    @Test
    fun serverNotAnsweringIsUnavailable() {
        // The server is stopped before the run, so every request fails to connect, and the test
        // expects userUnavailable.
        server.stop(0)

        assertEquals("userUnavailable", runSplash())
    }

    @Test
    fun proDowngradeAnswerOpensTheDowngrade() {
        // A 428 status with an empty body on the version call is expected to come out as
        // proDowngrade.
        answers["/apps/versoes"] = 428 to ""

        assertEquals("proDowngrade", runSplash())
    }

    /**
     * The latch starts at 1, so the first report releases runSplash; a later report would
     * overwrite result, and the latch stays at 0.
     */
    private class Outcome : SplashOutcome {
        val done = CountDownLatch(1)
        var result = ""

        private fun report(name: String) {
            result = name
            done.countDown()
        }

        override fun onProDowngrade() = report("proDowngrade")
        override fun onUserUnavailable() = report("userUnavailable")
        override fun onSetupComplete() = report("setupComplete")
        override fun onAppOutdated() = report("appOutdated")
    }

    private class RecordingPreferences : SplashView {
        var message: String? = null
        override fun navigateNext() {}
        override fun showMessage(message: String) {
            this.message = message
        }
    }

    private class RecordingTracker : Tracker {
        var identified: String? = null
        override fun setUserId(id: String?) {
            identified = id
        }
        override fun setCustomerId(id: String) {}
        override suspend fun fetchAdvertisingId(): String? = null
        override suspend fun fetchDeviceId(): String? = null
        override fun trackScreen(property: userproperty.UserProperty) {}
        override fun setCurrentScreen(screenName: String?) {}
        override fun trackAction(event: Event2) {}
        override fun setUserProperty(key: String, value: String) {}
        override fun getSessionId() = ""
        override fun logError(message: String) {}
        override fun trackEvent(route: Route) {}
        override fun send(message: String) {}
    }

    /**
     * An in-memory DAO keyed by id, where inserting an id already present replaces its row.
     */
    private class MemoryStrings : StringTableDao {
        private val rows = mutableMapOf<String, StringDTO>()
        override fun insert(stringDTO: StringDTO) {
            rows[stringDTO.id] = stringDTO
        }
        override fun get(id: String) = rows[id]
    }

    /**
     * The same keyed map as MemoryStrings, with clear emptying every row.
     */
    private class MemoryFlags : BooleanDao {
        private val rows = mutableMapOf<String, BooleanDTO>()
        override fun insert(booleanRow: BooleanDTO) {
            rows[booleanRow.id] = booleanRow
        }
        override fun get(id: String) = rows[id]
        override fun clear() = rows.clear()
    }
}
