package com.selvoro.cartolafc.videos.recommendation.playlist.view

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The round-tips videos, as the manifest declares the screen (nothing in the program opens it). */
@RunWith(RobolectricTestRunner::class)
class PlaylistRecommendationActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun listsTheRoundsTipsVideosUnderTheRoundsTitle() {
        val activity = Robolectric.buildActivity(PlaylistRecommendationActivity::class.java).setup().get()
        val root = activity.window.decorView
        runLooperUntil { "Dicas da rodada: o capitão" in viewTexts(root) }
        // the current round (stubs/data/mercado/status.json) in the title, the tips (v3/globocom/ab/...) with their durations
        val shown = viewTexts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Vídeos de dicas | Rodada 1", "Dicas da rodada: quem escalar", "2m05s", "Dicas da rodada: o capitão", "5m00s")))
    }
}
