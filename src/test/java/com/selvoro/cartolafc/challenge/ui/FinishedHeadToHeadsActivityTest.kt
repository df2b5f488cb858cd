package com.selvoro.cartolafc.challenge.ui

import android.os.Looper
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The older list of finished head-to-heads, started from the manifest (nothing in the build opens it). */
@RunWith(RobolectricTestRunner::class)
class FinishedHeadToHeadsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun listsTheFinishedHeadToHeadsThroughItsKoinViewModel() {
        val root = Robolectric.buildActivity(FinishedHeadToHeadsActivity::class.java).setup().get().window.decorView
        // Matches by substring, so the title still counts when its text view holds more than the
        // title alone.
        runLooperUntil { viewTexts(root).any { "Desafio da Firma" in it } }
        val shown = viewTexts(root)
        assertTrue(shown.toString(), shown.any { "Desafio da Firma" in it })
    }
}
