package com.selvoro.cartolafc.roundrobinleague.league.detail

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.roundrobinleague.league.settings.RoundRobinFenviMexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.semanticsNodes
import testsupport.shownTexts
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

    @Test
    fun theRoundsShowInTheRoundPager() {
        // the stand-in's league has one round (the championship's round 3), its match the user's team's
        val intent = Intent(ApplicationProvider.getApplicationContext(), RoundRobinLeagueActivity::class.java)
            .putExtra("LEAGUE_SLUG_EXTRA_KEY", "liga-dos-amigos")
        val activity = Robolectric.buildActivity(RoundRobinLeagueActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        waitForText(decor) { it == "LIGA DOS AMIGOS" }
        // the rounds come last of the league's loads (after the team's line-up)
        runLooperUntil { activity.matchesStateHolder.roundsState.value != null }

        // the rounds close the list: scroll down to them as a user would
        runLooperUntil {
            "RODADA (1/1)" in shownTexts(decor) || run {
                // every scrollable on the screen: the league's list need not be the first of them
                semanticsNodes(decor).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }
                    .forEach { it.action!!.invoke(0f, 600f) }
                false
            }
        }
        val texts = shownTexts(decor)
        assertTrue("$texts ${activity.matchesStateHolder.roundsState.value} ${activity.matchesStateHolder.roundNumbers.value}", "RODADA (1/1)" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("CONFRONTO 1") })

        // both arrows are drawn, and with a single round neither leads anywhere
        val arrows = semanticsNodes(decor).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .filter { it.descriptions().any { description -> description in listOf("Rodada anterior", "Pr\u00f3xima rodada") } }
        assertEquals(2, arrows.size)
        assertTrue(arrows.all { SemanticsProperties.Disabled in it.config })
    }

    private fun SemanticsNode.descriptions(): List<String> =
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + children.flatMap { it.descriptions() }

    @Test
    fun theOwnerOpensTheLeagueSettingsFromTheToolbar() {
        // the stand-in's league of this slug is owned by the user's team and still running
        val intent = Intent(ApplicationProvider.getApplicationContext(), RoundRobinLeagueActivity::class.java)
            .putExtra("LEAGUE_SLUG_EXTRA_KEY", "liga-do-dono")
        val activity = Robolectric.buildActivity(RoundRobinLeagueActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        waitForText(decor) { it == "LIGA DO DONO" }

        semanticsNodes(decor).first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Configurações da liga" in it.descriptions() }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(RoundRobinFenviMexActivity::class.java.name, settings.component?.className)
        assertEquals("liga-do-dono", settings.getStringExtra("SLUG_EXTRA"))
        assertEquals(77, settings.getIntExtra("ID_EXTRA", 0))
    }
}
