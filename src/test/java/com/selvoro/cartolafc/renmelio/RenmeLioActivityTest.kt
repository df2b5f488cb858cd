package com.selvoro.cartolafc.renmelio

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.trackedPages
import testsupport.waitForText

/** The central PRO screen shows what its controller loads (the PRO status message), not the layout's preview data. */
@RunWith(RobolectricTestRunner::class)
class RenmeLioActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theScreenShowsTheLoadedProMessage() {
        // Taken before the activity is built; the collection is read at the end for the page the
        // screen reported.
        val pages = trackedPages()
        val activity = Robolectric.buildActivity(RenmeLioActivity::class.java).setup().get()
        val shown = waitForText(activity.window.decorView) { it.startsWith("Você assinou o PRO pela primeira vez em") }
        assertTrue(shown.toString(), shown.any { it.startsWith("Você assinou o PRO pela primeira vez em") })
        assertFalse(shown.contains("La la la brizola"))
        assertTrue(pages.contains("#!/central-pro"))
    }
}
