package com.selvoro.cartolafc.market.starter.view

import android.os.Looper
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.trackedPages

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
        fun chips() = activity.positionChipGroup.value.let { group -> (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() } }
        val deadline = System.currentTimeMillis() + 15_000
        while (chips().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Goleiro", "Lateral", "Zagueiro", "Meia", "Atacante", "Técnico"), chips())
    }
}
