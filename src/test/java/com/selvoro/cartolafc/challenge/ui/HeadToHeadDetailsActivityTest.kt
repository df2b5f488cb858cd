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

/** A head-to-head's details, as NavigatorImpl.openHeadToHeadDetails opens them from the Competitions tab. */
@RunWith(RobolectricTestRunner::class)
class HeadToHeadDetailsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun aPendingHeadToHeadShowsBothPairsInItsDetailsFragment() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HeadToHeadDetailsActivity::class.java)
            .putExtra("EXTRA_ID", 502)
        val activity = Robolectric.buildActivity(HeadToHeadDetailsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        runLooperUntil { "Rival EC" in viewTexts(root) }
        val shown = viewTexts(root)
        // status "P" puts the new-details fragment in the container; the opponent pair has not accepted yet
        assertTrue(activity.supportFragmentManager.fragments.any { it is NewHeadToHeadDetailsFragment })
        assertTrue(shown.toString(), shown.containsAll(listOf("Local Team", "Rival EC", "Aguardando")))
    }
}
