/*
 * Shows the regulation accept alert and the regulation error alert in a bare activity, then clicks
 * their buttons. Every listener appends to calls, so each test checks the order of reports at the
 * end. After show(), the main looper is idled so the dialog's views are ready before they are read
 * or clicked.
 */
package com.selvoro.cartolafc.league.regulation.view.alert

import android.app.Activity
import android.os.Looper
import com.selvoro.cartolafc.league.R
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptAlert
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptAlertListener
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptViewModel
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlert
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlertListener
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlertType
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegulationAlertsTest {

    /**
     * A plain Activity, set up through resume, does nothing but host the alerts.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    @Test
    fun theAcceptAlertShowsTheRegulationAndReportsTheChoice() {
        // as the sponsored league and team registration screens show it
        val alert = RegulationAcceptAlert(RegulationAcceptViewModel("Regulamento da liga", "Inscrição 42", "https://example.org/r"), activity,
            object : RegulationAcceptAlertListener {
                override fun onAcceptClicked() { calls += "accept" }
                override fun onRejectClicked() { calls += "reject" }
            })
        alert.show()
        shadowOf(Looper.getMainLooper()).idle()
        // The view model's title and identification text each land in their own view.
        assertEquals("Regulamento da liga", alert.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Inscrição 42", alert.findViewById<TextView>(R.id.identification).text.toString())

        alert.findViewById<View>(R.id.acceptButton).performClick()
        alert.findViewById<View>(R.id.rejectButton).performClick()
        // Each button reports once, in the order it was clicked.
        assertEquals(listOf("accept", "reject"), calls)
        // the user must choose: the alert closes only when its screen closes it
        assertTrue(alert.isShowing)
    }

    @Test
    fun theErrorAlertRetriesTheRequestItsTypeNames() {
        val listener = object : RegulationErrorAlertListener {
            override fun accept() { calls += "accept" }
            override fun reject() { calls += "reject" }
        }
        // The retry must close the alert for each type. ACCEPTION retries through accept and
        // REJECTION through reject, which gives the two entries checked below.
        for (type in listOf(RegulationErrorAlertType.ACCEPTION, RegulationErrorAlertType.REJECTION)) {
            val alert = RegulationErrorAlert(activity, type, listener)
            alert.show()
            shadowOf(Looper.getMainLooper()).idle()
            alert.findViewById<View>(R.id.tryAgainButton).performClick()
            assertFalse(alert.isShowing)
        }
        // cancel closes it without retrying
        val alert = RegulationErrorAlert(activity, RegulationErrorAlertType.ACCEPTION, listener)
        alert.show()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel closes the alert and adds nothing to calls.
        alert.findViewById<View>(R.id.cancelButton).performClick()
        assertFalse(alert.isShowing)
        assertEquals(listOf("accept", "reject"), calls)
    }
}
