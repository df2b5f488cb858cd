package com.selvoro.cartolafc.melvivo.view

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/** The athlete screen, opened as the navigator opens it, shows the market's athlete from the game server (stand-in). */
@RunWith(RobolectricTestRunner::class)
class AthleteActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theAthleteCardShowsTheMarketsAthlete() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AthleteActivity::class.java)
            .putExtra("EXTRA_ATHLETE_ID", 101)
        val activity = Robolectric.buildActivity(AthleteActivity::class.java, intent).setup().get()
        runLooperUntil { !activity.athleteName.value?.text.isNullOrEmpty() }
        assertEquals("Pedro", activity.athleteName.value?.text?.toString())
    }
}
