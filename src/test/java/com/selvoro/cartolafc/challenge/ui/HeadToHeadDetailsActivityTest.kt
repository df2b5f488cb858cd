package com.selvoro.cartolafc.challenge.ui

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

/** A head-to-head's details, as NavigatorImpl.openHeadToHeadDetails opens them from the Competitions tab. */
@RunWith(RobolectricTestRunner::class)
class HeadToHeadDetailsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun aPendingHeadToHeadShowsBothPairsInItsDetailsFragment() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HeadToHeadDetailsActivity::class.java)
            .putExtra("EXTRA_ID", 502)
        val activity = Robolectric.buildActivity(HeadToHeadDetailsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        runLooperUntil { "Rival EC" in viewTexts(root) }
        val shown = viewTexts(root)
        // status "P" puts the new-details fragment in the container; the opponent pair has not accepted yet
        assertTrue(activity.supportFragmentManager.fragments.any { it is NewHeadToHeadDetailsFragment })
        assertTrue(shown.toString(), shown.containsAll(listOf("Local Team", "Rival EC", "Aguardando")))
    }

    @Test
    fun anActiveHeadToHeadShowsItsPartialsFragment() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HeadToHeadDetailsActivity::class.java)
            .putExtra("EXTRA_ID", 503)
        val activity = Robolectric.buildActivity(HeadToHeadDetailsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        runLooperUntil { "Desafio do Clube" in viewTexts(root) }
        val shown = viewTexts(root)
        // status "A" puts the partials fragment in the container; with the market open, the round shown is the
        // number of rounds in its history (one) of the three from start to end
        assertTrue(activity.supportFragmentManager.fragments.any { it is HeadToHeadPartialsFragment })
        assertTrue(shown.toString(), shown.containsAll(listOf("Desafio do Clube", "Rodada 1 de 3", "Local Team", "Rival EC")))
    }
}
