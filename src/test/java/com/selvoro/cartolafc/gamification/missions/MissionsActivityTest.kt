/*
 * Opens MissionsActivity in a phone-sized window, waits until one mission title from the server's
 * data is shown, and checks that two titles appear.
 */
package com.selvoro.cartolafc.gamification.missions

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.pointAtSharedStandIn
import testsupport.waitForText

/** The missions screen, opened as AppNavigator opens it, loads its missions from the game server's stand-in and lists them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MissionsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theScreenOpensAndListsTheMissionsThatTheServerGives() {
        val activity = Robolectric.buildActivity(MissionsActivity::class.java).setup().get()
        // waitForText returns the texts on screen, which the assertion message reuses when it
        // fails.
        val shown = waitForText(activity.window.decorView) { it == "ENTRE EM UMA LIGA" }
        assertTrue("shown: $shown", "ESCALE O SEU TIME" in shown && "ENTRE EM UMA LIGA" in shown)
    }
}
