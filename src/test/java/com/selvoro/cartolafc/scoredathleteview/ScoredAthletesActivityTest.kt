package com.selvoro.cartolafc.scoredathleteview

import app.advertisement.diff.MixedItemAdapter
import app.push.tasks.ScoredAthleteViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.trackedPages

/** The scored athletes screen, opened as the navigator opens it, lists the market's athletes with the round's scores, best first. */
@RunWith(RobolectricTestRunner::class)
class ScoredAthletesActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theMarketsAthletesShowTheirScoresBestFirst() {
        val pages = trackedPages()
        val activity = Robolectric.buildActivity(ScoredAthletesActivity::class.java).setup().get()
        val adapter = activity.binding.recyclerView.adapter as MixedItemAdapter
        fun rows() = adapter.currentList.filterIsInstance<ScoredAthleteViewModel>()
        runLooperUntil { rows().size == 14 }

        // the two scored ones first, then the market's others, without a score
        assertEquals(listOf("Veiga" to "11.20", "Pedro" to "2.50"), rows().take(2).map { it.athleteName to it.score })
        assertTrue(rows().drop(2).all { it.score == "---" })
        assertTrue(pages.contains("#!/parciais-dos-atletas"))
    }
}
