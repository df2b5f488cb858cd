/*
 * Builds the starter market activity with Robolectric against the shared server set up once per
 * class, waits on the main looper until the position chip group has children, then checks the chip
 * labels and their order.
 */
package com.selvoro.cartolafc.market.starter.view

import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.trackedPages
import testsupport.runLooperUntil

/** The starter market, opened as the navigator opens it, lists the game server's positions (stand-in) as its filter chips. */
@RunWith(RobolectricTestRunner::class)
class StarterMarketActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theMarketListsThePositions() {
        trackedPages()
        val activity = Robolectric.buildActivity(StarterMarketActivity::class.java).setup().get()
        // Re-reads the chips on every call, since the group fills only after the positions load;
        // any child that is not a Chip fails the cast.
        fun chips() = activity.positionChipGroup.value.let { group -> (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() } }
        runLooperUntil { chips().isNotEmpty() }
        assertEquals(listOf("Goleiro", "Lateral", "Zagueiro", "Meia", "Atacante", "Técnico"), chips())
    }
}
