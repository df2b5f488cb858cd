package com.selvoro.cartolafc.melvivo.view

import android.view.View
import com.google.android.material.card.MaterialCardView
import com.selvoro.cartolafc.market.starter.view.StarterMarketActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.laidOutRows
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.trackedPages
import testsupport.viewTexts

/** The athlete screen, opened from an athlete's card in the starter market, shows the market's athlete from the game server (stand-in). */
@RunWith(RobolectricTestRunner::class)
class AthleteActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theMarketsCardOpensTheAthletesScreen() {
        trackedPages()
        // Escalação's "Mercado de titulares" lists the market's athletes (in the sort an earlier screen may have chosen);
        // Pedro's card, laid out with all the others, opens his screen
        val market = Robolectric.buildActivity(StarterMarketActivity::class.java).setup().get()
        val list = market.rvAthletes.value
        fun card() = (0 until list.childCount).map(list::getChildAt).firstOrNull { it is MaterialCardView && "Pedro" in viewTexts(it) }
        runLooperUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 9600)
            card() != null
        }
        card()!!.performClick()

        val intent = shadowOf(market).nextStartedActivity
        assertEquals(AthleteActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(AthleteActivity::class.java, intent).setup().get()
        runLooperUntil { !activity.athleteName.value?.text.isNullOrEmpty() }
        assertEquals("Pedro", activity.athleteName.value?.text?.toString())
        // the season's scouts show their rows on screen
        val scouts = activity.seasonScoutsRecyclerView.value
        runLooperUntil { laidOutRows(scouts).isNotEmpty() }
        assertTrue(laidOutRows(scouts).isNotEmpty())
    }
}
