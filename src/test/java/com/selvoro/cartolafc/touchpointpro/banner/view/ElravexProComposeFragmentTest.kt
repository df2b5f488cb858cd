/*
 * Opens HomeActivity on a fixed 411 by 891 dp screen, switches its navigation controller to the
 * Pro tab and waits for the Compose banner's button. It then throws away every start recorded so
 * far and clicks the button through its semantics action. It checks that the bottom-navigation
 * page was tracked and that the one new start targets LandingPageActivity with the origin extra
 * "1911".
 */
package com.selvoro.cartolafc.touchpointpro.banner.view

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selvoro.cartolafc.extensions.navigate as navigateTo
import com.selvoro.cartolafc.home.HomeActivity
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
import testsupport.semanticsNodes
import testsupport.trackedPages
import testsupport.waitForText

/** The home's Pro tab, which shows the banner in Compose: it tracks its screen and its button opens the landing page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ElravexProComposeFragmentTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @Test
    fun theHomesProTabOpensTheLandingPageFromTheBottomNavigationOrigin() {
        // Called before the home is built and checked after the click.
        val pages = trackedPages()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Runs the main looper's pending tasks so the home finishes its setup before the tab
        // switch.
        shadowOf(Looper.getMainLooper()).idle()

        home.navigationController.navigateTo(BottomNavItem.TouchPointPro)
        val decor = home.window.decorView
        val shown = waitForText(decor) { it == "QUERO SER PRO" }
        assertTrue(shown.toString(), "QUERO SER PRO" in shown)
        // Takes every start recorded so far off the queue, so the next read after the click
        // returns only the start the click made.
        while (shadowOf(home).nextStartedActivity != null) Unit
        // Same lookup as the other Compose tests: the first clickable node whose subtree holds the
        // label; first throws if it is missing.
        semanticsNodes(decor).first { it.config.getOrNull(SemanticsActions.OnClick) != null && "QUERO SER PRO" in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()

        assertTrue(pages.toString(), "#!/nav-bar/bottom-navigation" in pages)
        val started: Intent = shadowOf(home).nextStartedActivity
        assertEquals("com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity", started.component!!.className)
        // The origin must arrive as a String extra; a number under the same key would read as null
        // here.
        assertEquals("1911", started.getStringExtra("ORIGIN_ID_EXTRA"))
    }
}
