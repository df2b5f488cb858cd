/*
 * Opens the finished-challenges screen under Robolectric, runs the main looper until the challenge
 * title appears among the window's texts, then checks that the result line and all three team
 * names are shown in the same read.
 */
package com.selvoro.cartolafc.competition.challengesseeall

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The finished head-to-heads screen (NavigatorImpl.openFinishedChallenges) lists the stand-in's finished challenge. */
@RunWith(RobolectricTestRunner::class)
class FinishedChallengesSeeAllActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun listsTheFinishedHeadToHeads() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), FinishedChallengesSeeAllActivity::class.java)
        val activity = Robolectric.buildActivity(FinishedChallengesSeeAllActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The rows appear only after the looper has run, so reading the texts straight after setup
        // could miss them.
        runLooperUntil { "Desafio da Firma" in viewTexts(root) }
        val shown = viewTexts(root)
        // the signed-in team led the winning squad, with its partner; the other squad lost
        assertTrue(shown.toString(), shown.containsAll(listOf("Desafio da Firma", "Você venceu", "Local Team", "Parceiro FC", "Rival EC")))
    }
}
