package com.selvoro.cartolafc.zenvevex

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.zenvevex.selector.ZenveVexSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.clickComposeText
import testsupport.pointAtSharedStandIn
import testsupport.trackedPages
import testsupport.waitForText

/**
 * The season recap, opened as the start opens it: Super Cards gives the selector the start's team (1, as
 * NavigatorImpl.openZenveVexSelectorForTeam does), and its season row opens the recap through openZenveVexSelector,
 * which loads that season's cards for the team from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ZenveVexActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theSelectorsSeasonShowsTheCardsThatTheServerGivesForTheStartsTeam() {
        val pages = trackedPages()

        val context = ApplicationProvider.getApplicationContext<Context>()
        val selector = Robolectric.buildActivity(ZenveVexSelectorActivity::class.java, Intent(context, ZenveVexSelectorActivity::class.java).putExtra("teamid", 1)).setup().get()
        waitForText(selector.window.decorView) { it == "Temporada 2023" }
        clickComposeText(selector.window.decorView, "Temporada 2023")
        val season = shadowOf(selector).nextStartedActivity
        assertEquals(ZenveVexActivity::class.java.name, season?.component?.className)

        val activity = Robolectric.buildActivity(ZenveVexActivity::class.java, season).setup().get()
        val shown = waitForText(activity.window.decorView) { it == "Local Team" }
        // the season's highlights in front, from the team's scores and its best ranking, its top athletes and its
        // participation beside them
        assertTrue("shown: $shown", listOf("Temporada 2023", "DESTAQUES", "Local Team", "Local Player", "52,30", "Bronze", "TOP ATLETAS", "PARTICIPAÇÃO").all { it in shown })
        assertTrue("shown: $shown", shown.none { it.startsWith("Sem conex") })
        assertTrue("pages: $pages", "#!/zenvevex/temporada-2023" in pages)
    }
}
