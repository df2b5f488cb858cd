package com.selvoro.cartolafc.brasavik.onboarding

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.route.Route
import br.com.ralratro.cartolafc.RemoteConfigImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.core.AppInfoProvider
import events.TrackingEvent
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.clearSharedStandIn
import testsupport.pointAtSharedStandIn
import testsupport.shownTexts
import java.lang.reflect.Proxy

/** The prized leagues onboarding, opened as NavigatorImpl.openActivitySecondary opens it, lists the prized leagues that the stand-in server gives. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BrasaVikOnboardingActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()

        @AfterClass @JvmStatic
        fun stopStandIn() = clearSharedStandIn()
    }

    @Test
    fun theOnboardingListsThePrizedLeaguesThatTheServerGives() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (FirebaseApp.getApps(context).none { it.name == FirebaseApp.DEFAULT_APP_NAME }) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p11").setApiKey("key").build())
        }
        RemoteConfigImpl.setup()
        // The app module binds the app's tracker; this one keeps the pages that the screen tracks
        val pages = mutableListOf<String>()
        val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, method, args ->
            when (val arg = args?.firstOrNull()) {
                is Route -> pages += arg.path
                is TrackingEvent.ScreenView -> pages += arg.path
                is String -> if (method.name == "setCurrentScreen") pages += arg
            }
            null
        } as Tracker
        loadKoinModules(module {
            factory<AppInfoProvider>(override = true) { RemoteConfigImpl }
            factory<Tracker>(override = true) { tracker }
        })

        val activity = Robolectric.buildActivity(BrasaVikOnboardingActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 15_000
        while ("Liga Premiada da Temporada" !in shownTexts(activity.window.decorView) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val shown = shownTexts(activity.window.decorView)
        assertTrue("shown: $shown", "Liga Premiada da Temporada" in shown && "PARTICIPAR" in shown)
        assertTrue("pages: $pages", "#!/ligas-premiadas" in pages)
    }
}
