package com.selvoro.cartolafc.brasavik.onboarding

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.pointAtSharedStandIn
import testsupport.trackedPages
import testsupport.waitForText

/** The prized leagues onboarding, opened as NavigatorImpl.openActivitySecondary opens it, lists the prized leagues that the stand-in server gives. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BrasaVikOnboardingActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theOnboardingListsThePrizedLeaguesThatTheServerGives() {
        val pages = trackedPages()

        val activity = Robolectric.buildActivity(BrasaVikOnboardingActivity::class.java).setup().get()
        val shown = waitForText(activity.window.decorView) { it == "Liga Premiada da Temporada" }
        assertTrue("shown: $shown", "Liga Premiada da Temporada" in shown && "PARTICIPAR" in shown)
        assertTrue("pages: $pages", "#!/ligas-premiadas" in pages)
    }
}
