/*
 * Starts the substitute market activity with the position id and name extras that the line-up
 * passes, here 5 and its name. It then waits until the ItemAdapter's current list holds
 * TeamSelection entries and checks which athlete ids were offered.
 */
package com.selvoro.cartolafc.market.substitute.view

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.diff2.ItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import teamselection.TeamSelection
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/** The substitute market, opened as the navigator opens it from the line-up, lists the market's athletes of the bench's position. */
@RunWith(RobolectricTestRunner::class)
class SubstituteMarketActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theBenchPositionsAthletesAreOffered() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SubstituteMarketActivity::class.java)
            .putExtra("POSITION_ID_EXTRA_KEY", 5)
            .putExtra("POSITION_NAME_EXTRA_KEY", "Atacante")
        val activity = Robolectric.buildActivity(SubstituteMarketActivity::class.java, intent).setup().get()
        val adapter = activity.binding.recyclerView.adapter as ItemAdapter
        // Only TeamSelection items count and other list entries are dropped; the ids are read anew
        // on each call because the list fills after loading.
        fun offered() = adapter.currentList.filterIsInstance<TeamSelection>().map { it.athleteId }
        runLooperUntil { offered().isNotEmpty() }

        // the market's forwards, not its midfielders
        assertTrue(offered().toString(), 101 in offered() && listOf(102, 116, 117, 118).none { it in offered() })
    }
}
