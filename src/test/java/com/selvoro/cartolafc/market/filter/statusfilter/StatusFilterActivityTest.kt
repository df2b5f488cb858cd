/*
 * Opens the status filter over a saved selection, checks the rows it builds, toggles three of them
 * and confirms. The selection is published through StatusFilterDefaults before the activity starts
 * and read back from it after the green button, so the activity takes its first checks from there
 * and writes its result there.
 */
package com.selvoro.cartolafc.market.filter.statusfilter

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.athlete.filter.AthleteFilter
import filterresult.StatusFilterDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/** The market's status filter lists the game server's (stand-in) statuses and hands back the checked ones. */
@RunWith(RobolectricTestRunner::class)
class StatusFilterActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun checkedStatusesArePublishedAndReturnOk() {
        StatusFilterDefaults.publish(AthleteFilter.StatusFilter(listOf(6)))
        val activity = Robolectric.buildActivity(StatusFilterActivity::class.java).setup().get()
        val rows = activity.binding.buttonBar
        // Waits for five rows, the count the key assertion below expects.
        runLooperUntil { rows.childCount >= 5 }
        // Each row's tag holds its status id as an Int; keying rows by it lets the test find a
        // status whatever the row order.
        val byId = (0 until rows.childCount).map { rows.getChildAt(it) }.associateBy { it.tag as Int }
        assertEquals(listOf(2, 3, 5, 6, 7), byId.keys.sorted())
        assertEquals("Provável", byId.getValue(7).findViewById<TextView>(R.id.title_text_view).text)
        // The saved filter comes back checked.
        assertEquals(listOf(6), byId.filterValues { it.findViewById<CheckBox>(R.id.chip).isChecked }.keys.toList())
        assertEquals(View.VISIBLE, activity.binding.groupView.visibility)
        assertEquals(View.GONE, activity.binding.progressBar.visibility)

        // Each click toggles its row: 6 starts checked and turns off, while 7 and 2 turn on, so
        // the ids read back after confirming are 2 and 7.
        byId.getValue(6).performClick()
        byId.getValue(7).performClick()
        byId.getValue(2).performClick()
        activity.binding.greenButton.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals(listOf(2, 7), StatusFilterDefaults.get().statusIds.sorted())
    }
}
