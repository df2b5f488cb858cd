/*
 * These Robolectric tests show each dialog and click its views by id. They record callbacks in
 * lists or counters and check isShowing after every click, so a button that runs the wrong
 * callback or leaves the dialog open fails. Most dialogs are built on a plain Activity. The
 * generic error dialog instead needs a running SearchPeopleActivity and reaches the screen through
 * BaseActivity.showErrorDialog, which the test reads back through ShadowDialog.getLatestDialog.
 * pointAtSharedStandIn runs once before any test of the class.
 */
package com.selvoro.cartolafc.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.challenge.ui.SearchPeopleActivity
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.ConsumableEvent
import com.selvoro.cartolafc.dialog.customization.DiscardChangesDialog
import com.selvoro.cartolafc.dialog.customization.SelectedPROExclusiveItemDialog
import com.selvoro.cartolafc.dialog.error.GenericErrorDialog
import com.selvoro.cartolafc.dialog.league.reactivation.LeagueReactivationDialog
import com.selvoro.cartolafc.welcomepro.view.WelcomeLeagueProAlert
import com.selvoro.cartolafc.welcomepro.view.WelcomeLeagueProtAlertListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.pointAtSharedStandIn

/** The customization screens' dialogs, the generic error dialog and the league dialogs of the older screens. */
@RunWith(RobolectricTestRunner::class)
class CustomizationAndErrorDialogsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * freshly set-up Activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * findViewById returns a platform type, so an id missing from the dialog's layout fails with a
     * NullPointerException rather than an assertion message.
     */
    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun discardChangesDialogSavesOrDiscardsAndCloses() {
        // As ZaldavanActivity's back press opens it while there are unsaved changes
        val clicks = mutableListOf<String>()
        // Both callbacks are set before show, so they are in place for the first click.
        val dialog = DiscardChangesDialog(activity).apply {
            onClickDiscard = { clicks += "discard" }
            onClickSave = { clicks += "save" }
            show()
        }
        assertEquals(activity.getString(R.string.dialog_discard_changes_title), dialog.findViewById<TextView>(R.id.dialog_text_title).text.toString())
        dialog.click(R.id.dialog_button_save)
        assertFalse(dialog.isShowing)
        // Showing the dismissed dialog again reuses its views and callbacks. The recorded order of
        // save then discard proves that each button ran only its own callback, once.
        dialog.show()
        dialog.click(R.id.dialog_button_discard)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("save", "discard"), clicks)
    }

    @Test
    fun proExclusiveItemDialogRunsKnowMoreOnlyFromItsOrangeButton() {
        // As ZaldavanActivity opens it when a free team's save holds a PRO item
        var knowMore = 0
        val dialog = SelectedPROExclusiveItemDialog(activity).apply { onClickKnowMore = { knowMore++ }; show() }
        // The white button closes the dialog without counting, so only the know-more button
        // increments knowMore.
        dialog.click(R.id.dialog_button_white)
        assertEquals(0, knowMore)
        assertFalse(dialog.isShowing)
        dialog.show()
        dialog.click(R.id.dialog_button_know_more)
        assertEquals(1, knowMore)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun anActivitysErrorEventShowsTheGenericErrorDialogOnceAndTryAgainRunsItsErrorAction() {
        // BaseActivity.showErrorDialog, as its error events' observer calls it, on a running BaseActivity
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchPeopleActivity::class.java)
        val screen = Robolectric.buildActivity(SearchPeopleActivity::class.java, intent).setup().get()
        var retried = 0
        // errorAction is set before the event is shown, so try again has an action to run.
        screen.errorAction = com.selvoro.cartolafc.coreview.Action { retried++ }
        val event = ConsumableEvent("erro")
        BaseActivity.showErrorDialog(screen, event)
        val dialog = ShadowDialog.getLatestDialog() as GenericErrorDialog
        // The white button only dismisses the dialog: retried stays 0.
        dialog.click(R.id.dialog_button_white)
        assertEquals(0, retried)
        assertFalse(dialog.isShowing)

        // The same event, already handled, opens nothing
        BaseActivity.showErrorDialog(screen, event)
        // === compares identity. Any new dialog from the second call would have become the latest
        // one, so this proves that none was created.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)

        dialog.show()
        dialog.click(R.id.dialog_button_try_again)
        assertEquals(1, retried)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun leagueReactivationDialogConfirmsTheCheckedCaptainOption() {
        // As MyLeaguesFragment opens it for an inactive league
        val chosen = mutableListOf<Boolean>()
        // setConfirmListener returns the dialog, which lets apply show it in the same chain.
        val dialog = LeagueReactivationDialog(activity).setConfirmListener { chosen += it }.apply { show() }
        val confirm = dialog.findViewById<View>(R.id.confirmButton)
        // Confirm stays disabled until one of the radio buttons is checked.
        assertFalse(confirm.isEnabled)
        dialog.findViewById<RadioButton>(R.id.withoutCaptainRadioButton).isChecked = true
        assertTrue(confirm.isEnabled)
        // With withoutCaptainRadioButton checked, confirm passes true and closes the dialog.
        confirm.performClick()
        assertFalse(dialog.isShowing)

        dialog.show()
        dialog.findViewById<RadioButton>(R.id.withCaptainRadioButton).isChecked = true
        // With withCaptainRadioButton checked, confirm passes false. The dialog is reopened so
        // that cancel can be tested, and cancel adds nothing, which leaves [true, false].
        confirm.performClick()
        dialog.show()
        dialog.click(R.id.cancelButton)
        assertFalse(dialog.isShowing)
        assertEquals(listOf(true, false), chosen)
    }

    @Test
    fun welcomeLeagueProAlertStaysUntilItsListenerContinues() {
        // As SponsorLeagueActivity's showLeagueProWelcome opens it: its listener dismisses it
        var continued = 0
        // lateinit lets the listener refer to the alert that is still being constructed.
        lateinit var alert: WelcomeLeagueProAlert
        alert = WelcomeLeagueProAlert(activity, object : WelcomeLeagueProtAlertListener {
            override fun onContinueClick() {
                continued++
                alert.dismiss()
            }
        }).apply { show() }
        // A back press leaves the alert showing, so only the listener's own dismiss closes it.
        alert.onBackPressed()
        assertTrue(alert.isShowing)
        alert.findViewById<View>(R.id.dialogLeagueButton)!!.performClick()
        assertEquals(1, continued)
        assertFalse(alert.isShowing)
    }
}
