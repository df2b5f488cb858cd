/*
 * Opens head-to-head 502 in the invite variant of the details screen. Once the opponent team's
 * name is shown, it checks that a NewHeadToHeadDetailsFragment is hosted and that both pairs and
 * the waiting label appear.
 */
package com.selvoro.cartolafc.challenge.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** A head-to-head that the signed-in team is invited to, as NavigatorImpl.openHeadToHeadDetailsWithInvite opens it. */
@RunWith(RobolectricTestRunner::class)
class HeadToHeadDetailsWithInviteActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun showsTheHeadToHeadsPairsInInviteMode() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HeadToHeadDetailsWithInviteActivity::class.java)
            .putExtra("EXTRA_ID", 502)
        val activity = Robolectric.buildActivity(HeadToHeadDetailsWithInviteActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        runLooperUntil { "Rival EC" in viewTexts(root) }
        val shown = viewTexts(root)
        // the details fragment in invite mode; the opponent pair has not accepted yet
        assertTrue(activity.supportFragmentManager.fragments.any { it is NewHeadToHeadDetailsFragment })
        // Aguardando marks the opponent pair as not yet accepted.
        assertTrue(shown.toString(), shown.containsAll(listOf("Local Team", "Rival EC", "Aguardando")))
    }
}
