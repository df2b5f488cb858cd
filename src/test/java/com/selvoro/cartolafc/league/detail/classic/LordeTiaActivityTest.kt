package com.selvoro.cartolafc.league.detail.classic

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.job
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
import testsupport.runLooperUntil
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class LordeTiaActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /** As NavigatorImpl.openContextWithUrl opens it from the competitions tab, with the league's slug. */
    private fun open(slug: String): LordeTiaActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LordeTiaActivity::class.java)
            .putExtra("EXTRA_SLUG", slug)
        return Robolectric.buildActivity(LordeTiaActivity::class.java, intent).setup().get()
    }

    @Test
    fun theLeagueOfTheSlugIsShown() {
        val activity = open("liga-dos-amigos")
        val texts = waitForText(activity.window.decorView) { it == "LIGA DOS AMIGOS" }

        // the header comes from the league's answer, not the layout's preview
        assertTrue(texts.toString(), "LIGA DOS AMIGOS" in texts)
        assertTrue(texts.toString(), texts.none { it.startsWith("nome da liga gigante") })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aTeamJoinsTheOpenLeagueAndItLoadsAgain() {
        // the stand-in's team is not this open league's player (no time_usuario), so the league offers to join it
        val activity = open("liga-dos-amigos")
        val view = activity.window.decorView
        val offered = waitForText(view) { it == "PARTICIPAR" }
        assertTrue(offered.toString(), "PARTICIPAR" in offered)
        val requests = activity.controller.viewModelScope.coroutineContext.job
        runLooperUntil { requests.children.none() }
        val messages = mutableListOf<Int>()
        val shown = activity.onValueChanged
        activity.onValueChanged = { messages += it; shown?.invoke(it) }

        clickComposeText(view, "PARTICIPAR")
        // the join runs in the controller's scope; once the server took it, the league loads again
        runLooperUntil { requests.children.any() }
        runLooperUntil { requests.children.none() }

        // a refused join reports its error to the screen
        assertEquals(emptyList<Int>(), messages)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val texts = waitForText(view) { it == "LIGA DOS AMIGOS" }
        assertTrue(texts.toString(), "LIGA DOS AMIGOS" in texts)
    }
}
