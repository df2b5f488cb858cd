package br.com.ralratro.cartolafc.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.home.deeplink.DeeplinkTarget
import com.selvoro.cartolafc.league.detail.classic.LordeTiaActivity
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.waitForText

/**
 * The app's links, each from a cold start (Firebase and the remote config as the app starts them): Android hands the
 * link to the trampoline, which opens home on the tab the link names, and a league's link that league above it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ParseDeepLinkActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /** Starts Android's handler of the link; gives the home that it opens, with the target it hands on. */
    private fun openedHome(link: String, target: DeeplinkTarget): HomeActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        val handler = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(ParseDeepLinkActivity::class.java.name, handler.name)

        // the stand-in's signed-in user: the link is followed
        val trampoline = Robolectric.buildActivity(ParseDeepLinkActivity::class.java, intent).setup().get()
        var opened: Intent? = null
        runLooperUntil { opened = opened ?: shadowOf(trampoline).nextStartedActivity; opened != null }
        assertEquals(HomeActivity::class.java.name, opened?.component?.className)
        assertEquals(target, opened?.getSerializableExtra("TARGET_EXTRA"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, opened).setup().get()
        // the tabs' graph is set, on its link's tab, as home's content is first composed
        runLooperUntil { home.navigationController.currentDestination != null }
        return home
    }

    @Test
    fun aLineUpLinkOpensHomeOnTheLineUpTab() {
        val home = openedHome("cartolafc://deeplink/escalacao", DeeplinkTarget.LINE_UP_TARGET)
        assertEquals(BottomNavItem.LineUp.label, home.navigationController.currentDestination?.route)
    }

    @Test
    fun aLeagueLinkOpensTheLeague() {
        val home = openedHome("https://fantasy-league.example/#!/liga/liga-dos-amigos", DeeplinkTarget.CLASSIC_LEAGUE_TARGET)
        assertEquals(BottomNavItem.Competitions.label, home.navigationController.currentDestination?.route)

        // home opens the league of the link's slug above the tab, and the league's screen shows its name
        val league = generateSequence { shadowOf(home).nextStartedActivity }
            .first { it.component?.className == LordeTiaActivity::class.java.name }
        assertEquals("liga-dos-amigos", league.getStringExtra("EXTRA_SLUG"))
        val screen = Robolectric.buildActivity(LordeTiaActivity::class.java, league).setup().get()
        val texts = waitForText(screen.window.decorView) { it == "LIGA DOS AMIGOS" }
        assertTrue(texts.toString(), "LIGA DOS AMIGOS" in texts)
    }

    @Test
    fun theMarketLinkOpensHomeOnTheLineUpTab() {
        val home = openedHome("cartolafc://deeplink/mercado", DeeplinkTarget.MARKET)
        assertEquals(BottomNavItem.LineUp.label, home.navigationController.currentDestination?.route)
    }
}
