package com.selvoro.cartolafc.dralelio.home

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.shownTexts
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class DralelioHomeActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun aRegisteredUserGetsTheHomeWithTheNicknameForTheMenu() {
        // the stand-in answers a user who is registered for the game
        val activity = Robolectric.buildActivity(DralelioHomeActivity::class.java).setup().get()
        waitForText(activity.window.decorView) { it == "Bolão do Elravex" }

        assertTrue(shownTexts(activity.window.decorView).toString(), "Bolão do Elravex" in shownTexts(activity.window.decorView))
        assertEquals("Bia", activity.menuStateHolder.observable.value)
        // registered, so the registration screen is not opened
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
