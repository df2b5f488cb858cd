package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import android.content.Intent
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.roundrobinleague.league.registration.navigator.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class RoundRobinLeagueRegistrationActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun creationOffersTheParticipantCountsThatTheRoundsLeftAllow() {
        // as the navigator opens the creation; the stand-in's 8 rounds start at the current one
        val intent = Intent(ApplicationProvider.getApplicationContext(), RoundRobinLeagueRegistrationActivity::class.java)
            .putExtra("TYPE_EXTRA", Type.CREATION as Parcelable)
        val activity = Robolectric.buildActivity(RoundRobinLeagueRegistrationActivity::class.java, intent).setup().get()
        val texts = waitForText(activity.window.decorView) { it == "8" }

        assertTrue(texts.toString(), texts.containsAll(listOf("Nome da liga", "Número de participantes", "4", "6", "8", "PRÓXIMO")))
        // a single turn of 8 rounds holds at most 9 teams, so no 10
        assertTrue(texts.toString(), "10" !in texts)
        // nothing valid yet: the save button stays off
        assertEquals(false, activity.buttonStateHolder.loading.value)
    }
}
