package com.selvoro.cartolafc.sponsors.registration

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class SponsorRegistrationActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theSponsorsAreOfferedForTheTeam() {
        // as NavigatorImpl.openProfile opens it to edit the team's sponsors
        val intent = Intent(ApplicationProvider.getApplicationContext(), SponsorRegistrationActivity::class.java)
            .putExtra("ACTION_TYPE_KEY", ActionType.EDITION)
        val activity = Robolectric.buildActivity(SponsorRegistrationActivity::class.java, intent).setup().get()
        val texts = waitForText(activity.window.decorView) { it == "FECHAR CONTRATOS" }

        // the list shows once the controller has loaded the sponsors (on the main thread, its requests on IO)
        assertTrue(texts.toString(), texts.containsAll(listOf("Patrocinadores", "FECHAR CONTRATOS")))
    }
}
