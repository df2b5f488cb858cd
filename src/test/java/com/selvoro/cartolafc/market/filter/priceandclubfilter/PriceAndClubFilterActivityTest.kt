package com.selvoro.cartolafc.market.filter.priceandclubfilter

import android.app.Activity
import android.widget.TextView
import app.athlete.filter.AthleteFilter
import app.invite.holder.StateHolderImpl
import app.items2.ItemMatchViewModel
import app.ui.range.DefaultRangeStore
import com.selvoro.cartolafc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/** The market's price and club filter shows its price and club rows, and lists the round's clubs from the game server (stand-in), the saved picks checked. */
@RunWith(RobolectricTestRunner::class)
class PriceAndClubFilterActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theRoundsClubsAreListedWithTheSavedPicksAndConfirmReturnsOk() {
        DefaultRangeStore.INSTANCE.set(AthleteFilter.PriceFilter(0f, 25f, true))
        StateHolderImpl.INSTANCE.set(AthleteFilter.ClubFilter(listOf(262)))
        val activity = Robolectric.buildActivity(PriceAndClubFilterActivity::class.java).setup().get()
        runLooperUntil { activity.adapter.children[1].orEmpty().size >= 2 }

        val match = activity.adapter.children.getValue(1).filterIsInstance<ItemMatchViewModel>().single()
        assertEquals("Flamengo" to true, match.home.name to match.home.selected)
        assertEquals("Palmeiras" to false, match.guest.name to match.guest.selected)
        assertEquals("1º", match.home.position)
        // Price section first (full range: not marked), then the club section, marked for the saved pick.
        assertEquals(listOf(false, true), activity.adapter.groups.map { it.showMarker })
        // The two rows on screen read their own labels.
        val list = activity.binding.expandableList
        runLooperUntil { list.childCount >= 2 }
        assertEquals(listOf("Preço", "Clubes"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.text).text.toString() })

        activity.binding.stateLayout.greenButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
