package com.selvoro.cartolafc.zenvevex

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.pointAtSharedStandIn
import testsupport.trackedPages
import testsupport.waitForText

/** The season recap, opened with the extras that NavigatorImpl.openZenveVexSelector gives, loads the season's cards from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ZenveVexActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theSeasonRecapShowsTheCardsThatTheServerGivesForTheTeam() {
        val pages = trackedPages()

        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), ZenveVexActivity::class.java).putExtra("season", 2023).putExtra("teamid", 7)
        val activity = Robolectric.buildActivity(ZenveVexActivity::class.java, intent).setup().get()
        val shown = waitForText(activity.window.decorView) { it == "Exemplo FC" }
        assertTrue("shown: $shown", "Temporada 2023" in shown && "Exemplo FC" in shown)
        assertTrue("pages: $pages", "#!/zenvevex/temporada-2023" in pages)
    }
}
