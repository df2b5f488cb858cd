package com.selvoro.cartolafc.league.detail.classic

import android.content.Intent
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.clickComposeText
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.shownTexts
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
    @Config(qualifiers = "w411dp-h1600dp")
    fun theTeamsShowWithTheUserTeamApartAndAnotherRankingReordersThem() {
        val activity = open("liga-da-praia")
        val view = activity.window.decorView
        // each row's team and ranking position, the user's team first, apart, then the league's teams in order
        fun rows() = shownTexts(view).filter { it == "Local Team" || it == "Friend Team" || it.endsWith("º") }
        runLooperUntil { rows().size == 6 }
        // no ranking chosen: by the championship, where the friend's team leads
        assertEquals(listOf("Local Team", "2º", "Friend Team", "1º", "Local Team", "2º"), rows())

        // choosing the round's ranking loads the league again, ranked by the round, where the user's team leads
        val byRound = listOf("Local Team", "1º", "Local Team", "1º", "Friend Team", "2º")
        // the open menu's popup asks for a frame on every frame, and Robolectric's idle runs such frames without end
        // while the clock stands: until it is gone, frames run as the clock moves on
        ShadowChoreographer.setPaused(true)
        try {
            val frame = Duration.ofMillis(16)
            clickComposeText(view, "ESCOLHA UMA DAS OPÇÕES")
            fun menu() = WindowManagerGlobal.getInstance().windowViews
                .firstOrNull { it !== view && "POR PONTUAÇÃO NA RODADA" in shownTexts(it) }
            runLooperUntil(frame) { menu() != null }
            clickComposeText(menu()!!, "POR PONTUAÇÃO NA RODADA")
            // and the menu has closed, its popup gone with the clock still moving
            runLooperUntil(frame) { rows() == byRound && menu() == null }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        assertEquals(byRound, rows())
        assertTrue(shownTexts(view).toString(), "POR PONTUAÇÃO NA RODADA" in shownTexts(view))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aMemberLeavesTheLeagueAndItLoadsAgain() {
        // the stand-in's team plays in Liga da Praia, which another team owns: the league offers to leave it
        val activity = open("liga-da-praia")
        val view = activity.window.decorView
        val offered = waitForText(view) { it == "DEIXAR LIGA" }
        assertTrue(offered.toString(), "DEIXAR LIGA" in offered)
        val requests = activity.controller.viewModelScope.coroutineContext.job
        runLooperUntil { requests.children.none() }

        clickComposeText(view, "DEIXAR LIGA")
        runLooperUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickComposeText(ShadowDialog.getLatestDialog().window!!.decorView, "DEIXAR A LIGA")
        // the leave and its request run in the controller's scope as Deferreds; once the server took the leave, the
        // league loads again (fetchItems' Job), while a refused leave shows its error and loads nothing. The main
        // looper runs one task at a time, so that no job starts and ends between two looks.
        val jobs = mutableSetOf<Job>()
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 15_000
        while (!(jobs.any { it !is Deferred<*> } && requests.children.none()) && System.currentTimeMillis() < deadline) {
            jobs += requests.children
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }

        assertTrue(jobs.toString(), jobs.any { it !is Deferred<*> })
        val shown = waitForText(view) { it == "DEIXAR LIGA" }
        assertTrue(shown.toString(), "LIGA DA PRAIA" in shown && shown.none { it.startsWith("Verifique sua conexão") })
    }
}
