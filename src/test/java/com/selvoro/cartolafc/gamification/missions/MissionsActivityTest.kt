package com.selvoro.cartolafc.gamification.missions

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.RemoteConfigImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.selvoro.core.AppInfoProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.pointAtSharedStandIn
import testsupport.waitForText

/** The missions screen, opened as AppNavigator opens it, loads its missions from the game server's stand-in and lists them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MissionsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theScreenOpensAndListsTheMissionsThatTheServerGives() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (FirebaseApp.getApps(context).none { it.name == FirebaseApp.DEFAULT_APP_NAME }) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p15").setApiKey("key").build())
        }
        RemoteConfigImpl.setup()
        // appModule binds RemoteConfigImpl as the app info, as here
        loadKoinModules(module { factory<AppInfoProvider>(override = true) { RemoteConfigImpl } })

        val activity = Robolectric.buildActivity(MissionsActivity::class.java).setup().get()
        val shown = waitForText(activity.window.decorView) { it == "ENTRE EM UMA LIGA" }
        assertTrue("shown: $shown", "ESCALE O SEU TIME" in shown && "ENTRE EM UMA LIGA" in shown)
    }
}
