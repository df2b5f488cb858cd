package com.selvoro.cartolafc.zenvevex

import android.content.Context
import android.content.Intent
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

/** The season recap, opened with the extras that NavigatorImpl.openZenveVexSelector gives, loads the season's cards from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ZenveVexActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()

        @AfterClass @JvmStatic
        fun stopStandIn() = clearSharedStandIn()
    }

    @Test
    fun theSeasonRecapShowsTheCardsThatTheServerGivesForTheTeam() {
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

        val intent = Intent(context, ZenveVexActivity::class.java).putExtra("season", 2023).putExtra("teamid", 7)
        val activity = Robolectric.buildActivity(ZenveVexActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 15_000
        while ("Exemplo FC" !in shownTexts(activity.window.decorView) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val shown = shownTexts(activity.window.decorView)
        assertTrue("shown: $shown", "Temporada 2023" in shown && "Exemplo FC" in shown)
        assertTrue("pages: $pages", "#!/zenvevex/temporada-2023" in pages)
    }
}
