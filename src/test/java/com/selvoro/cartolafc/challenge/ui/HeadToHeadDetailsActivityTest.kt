package com.selvoro.cartolafc.challenge.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn

/** A head-to-head's details, as NavigatorImpl.openHeadToHeadDetails opens them from the Competitions tab. */
@RunWith(RobolectricTestRunner::class)
class HeadToHeadDetailsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPendingHeadToHeadShowsBothPairsInItsDetailsFragment() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HeadToHeadDetailsActivity::class.java)
            .putExtra("EXTRA_ID", 502)
        val activity = Robolectric.buildActivity(HeadToHeadDetailsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val deadline = System.currentTimeMillis() + 15_000
        while ("Rival EC" !in texts(root) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val shown = texts(root)
        // status "P" puts the new-details fragment in the container; the opponent pair has not accepted yet
        assertTrue(activity.supportFragmentManager.fragments.any { it is NewHeadToHeadDetailsFragment })
        assertTrue(shown.toString(), shown.containsAll(listOf("Local Team", "Rival EC", "Aguardando")))
    }
}
