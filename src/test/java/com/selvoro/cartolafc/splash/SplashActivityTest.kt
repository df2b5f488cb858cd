package com.selvoro.cartolafc.splash

import android.app.Activity
import android.os.Looper
import app.horizon.HorizonEventTracker
import app.settings.FlagsStoreImpl
import app.stub.EmptyHandler
import com.selvoro.cartolafc.api.apps.versions.AVCServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlags
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.notification.tags.NotificationTagRepositoryImpl
import com.selvoro.cartolafc.onboarding.view.OnboardingActivity
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.splash.avc.AVCImpl
import com.selvoro.cartolafc.splash.avc.service.AVCServiceImpl
import com.selvoro.cartolafc.splash.controller.SplashController
import com.selvoro.cartolafc.splash.update.UpdateActivity
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.pointAtSharedStandIn
import testsupport.sharedStandInServerUrl

/**
 * The launcher: after its delay the splash runs its controller and goes where the answer sends it,
 * through the app's navigator.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /** Waits on the main looper until the splash has started the given screen; the splash's own timer may start another as well. */
    private fun starts(activity: Activity, screen: Class<out Activity>): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val next = shadowOf(activity).nextStartedActivity ?: break
                if (next.component?.className == screen.name) return true
            }
            Thread.sleep(50)
        }
        return false
    }

    /** The splash's controller as its timer builds it, with the version check and sign-in at the given address. */
    private fun controllerFor(splash: SplashActivity, serverUrl: String): SplashController {
        val api = Retrofit.Builder().baseUrl(serverUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(AVCServiceAPI::class.java)
        val database = AppDatabase.instance!!
        return SplashController(
            splash,
            AVCImpl(AVCServiceImpl(api), EmptyHandler()),
            Auth.AuthHolder.instance,
            NotificationTagRepositoryImpl(database.notificationTagDao()),
            HorizonEventTracker(splash.applicationContext),
            SingleDisplayedDialogFlags(FlagsStoreImpl(database.dialogFlagDao())),
            SplashController.Builder().interactor,
            Tracker.Factory.create(),
            WelredorSDK
        )
    }

    @Test
    fun aSignedInUserGoesOnToHome() {
        // the stand-in answers an up-to-date version and a signed-in user
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertTrue(starts(splash, HomeActivity::class.java))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun anOutdatedAppOpensTheUpdateScreen() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"android":{"version_code":999999}}""".toByteArray()
            exchange.sendResponseHeaders(if (exchange.requestURI.path == "/apps/versoes") 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            controllerFor(splash, "http://127.0.0.1:${server.address.port}/").start()

            assertTrue(starts(splash, UpdateActivity::class.java))
            assertTrue(splash.isFinishing)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aServerThatDoesNotAnswerLeavesTheUserSignedOut() {
        // a port that nothing listens on any more (a server made and stopped unstarted kept listening, never answering:
        // the sign-in's request there waited for ever on one of the IO threads that later tests share)
        val deadUrl = "http://127.0.0.1:${ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }}/"
        System.setProperty("elravex.signin.url", deadUrl)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            controllerFor(splash, deadUrl).start()

            assertTrue(starts(splash, OnboardingActivity::class.java))
        } finally {
            System.setProperty("elravex.signin.url", sharedStandInServerUrl)
        }
    }
}
