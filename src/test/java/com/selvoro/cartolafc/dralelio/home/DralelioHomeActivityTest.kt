package com.selvoro.cartolafc.dralelio.home

import android.os.Looper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.clearSharedStandIn
import testsupport.pointAtSharedStandIn
import testsupport.shownTexts

@RunWith(RobolectricTestRunner::class)
class DralelioHomeActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()

        @AfterClass @JvmStatic
        fun stopStandIn() = clearSharedStandIn()
    }

    @Test
    fun aRegisteredUserGetsTheHomeWithTheNicknameForTheMenu() {
        // the stand-in answers a user who is registered for the game
        val activity = Robolectric.buildActivity(DralelioHomeActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 15_000
        while ("Bolão do Elravex" !in shownTexts(activity.window.decorView) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertTrue(shownTexts(activity.window.decorView).toString(), "Bolão do Elravex" in shownTexts(activity.window.decorView))
        assertEquals("Bia", activity.menuStateHolder.observable.value)
        // registered, so the registration screen is not opened
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
