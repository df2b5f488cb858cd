package com.selvoro.cartolafc.challenge.ui

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ui.dialog.ConfirmationDialog
import br.com.ralratro.cartolafc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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

    @Test
    fun anActiveHeadToHeadShowsItsPartialsFragment() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HeadToHeadDetailsActivity::class.java)
            .putExtra("EXTRA_ID", 503)
        val activity = Robolectric.buildActivity(HeadToHeadDetailsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        runLooperUntil { "Desafio do Clube" in viewTexts(root) }
        val shown = viewTexts(root)
        // status "A" puts the partials fragment in the container; with the market open, the round shown is the
        // number of rounds in its history (one) of the three from start to end
        assertTrue(activity.supportFragmentManager.fragments.any { it is HeadToHeadPartialsFragment })
        assertTrue(shown.toString(), shown.containsAll(listOf("Desafio do Clube", "Rodada 1 de 3", "Local Team", "Rival EC")))
    }

    @Test
    fun aRefusedLeaveShowsTheAlertToast() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HeadToHeadDetailsActivity::class.java)
            .putExtra("EXTRA_ID", 502)
        val activity = Robolectric.buildActivity(HeadToHeadDetailsActivity::class.java, intent).setup().get()
        runLooperUntil { "Rival EC" in viewTexts(activity.window.decorView) }
        // the edit sheet's leave, confirmed in the chicken-out dialog; the stand-in refuses it, as the team owns it (400)
        activity.onLeave()
        (ShadowDialog.getLatestDialog() as ConfirmationDialog).findViewById<View>(R.id.dialog_chicken_out_confirm).performClick()
        runLooperUntil { ShadowToast.getLatestToast() != null }
        // BaseActivity's alert observer (PartialsObserver) shows the message in its toast layout near the bottom
        val toast = ShadowToast.getLatestToast()
        assertEquals(activity.getString(R.string.template_error_message), toast.view!!.findViewById<TextView>(R.id.alert_toast_message).text.toString())
        assertEquals(Gravity.BOTTOM, toast.gravity)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.alert_toast_bottom_offset), toast.yOffset)
    }
}
