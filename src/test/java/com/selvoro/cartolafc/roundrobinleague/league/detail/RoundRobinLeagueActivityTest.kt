package com.selvoro.cartolafc.roundrobinleague.league.detail

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class RoundRobinLeagueActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theLeagueOfTheSlugIsShown() {
        // as the navigator opens it, with the league's slug
        val intent = Intent(ApplicationProvider.getApplicationContext(), RoundRobinLeagueActivity::class.java)
            .putExtra("LEAGUE_SLUG_EXTRA_KEY", "liga-dos-amigos")
        val activity = Robolectric.buildActivity(RoundRobinLeagueActivity::class.java, intent).setup().get()
        val texts = waitForText(activity.window.decorView) { it == "LIGA DOS AMIGOS" }

        // the header and the members come from the league's answer, not the layout's preview
        assertTrue(texts.toString(), texts.containsAll(listOf("LIGA DOS AMIGOS", "Pontos corridos entre amigos", "Dono FC")))
        assertTrue(texts.toString(), "Liga Ligão" !in texts)
    }
}
