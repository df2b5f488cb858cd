/*
 * Robolectric tests that build each small dialog on an activity, set its callbacks, show it and
 * click its buttons by view id. Each test checks which callback ran and whether the dialog closed.
 * Some dialogs are reached through the screen that opens them: the knockout step-one screen, the
 * line-up fragment and the sponsor chooser. Those tests also use the activity's shadow to check
 * whether a click started another activity. Opened dialogs are fetched with
 * ShadowDialog.getLatestDialog, so each lookup has to follow the action that opens that dialog.
 */
package dialogs

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.SellPlayerActivity
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity_
import br.com.ralratro.cartolafc.sponsor.register.CustomViewSponsorChooser
import com.selvoro.cartolafc.lineupview.view.InvalidSubstituteObserver
import com.selvoro.cartolafc.lineupview.view.LineUpFragment
import com.selvoro.core.FragmentFactory
import dialog.ConfirmationDialog
import dialogs2.ConfirmDialog
import dialogs2.GreenButtonDialog
import dialogs2.ListDialog
import dialogs3.BottomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import spinner.DropdownAdapter
import testsupport.runLooperUntil
import testsupport.trackedPages
import twobuttons.TwoButtonDialog
import ui.dialog.ActionDialog
import ui.listeners.ContextMenuClickListener

/** The small dialogs, each built and given its callback as its caller does; their buttons do what the caller passed. */
@RunWith(RobolectricTestRunner::class)
class DialogButtonsTest {

    /**
     * A single activity, taken through its lifecycle by setup, serves every dialog that only needs
     * a context.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * If the id is not in the dialog's layout, performClick is called on null and the test fails
     * with a NullPointerException instead of skipping the click.
     */
    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun confirmationDialogRunsTheCallersActionOnlyOnConfirm() {
        // As ManageParticipantsActivity opens it for the selected teams
        var confirmed = 0
        // onDismiss is the confirm action here: cancel closes the dialog without running it, and
        // confirm runs it once.
        val dialog = ConfirmationDialog(activity).apply { onDismiss = { confirmed++ }; show() }
        dialog.click(R.id.dialog_button_cancel)
        assertEquals(0, confirmed)
        assertFalse(dialog.isShowing)

        // show() on the same instance after the cancel makes its buttons usable again, and the
        // callback set earlier is still attached.
        dialog.show()
        dialog.click(R.id.dialog_confirmation_confirm)
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun knockoutStepOneDialogOpensKnowMoreFromTheStepOneScreen() {
        trackedPages()
        // get() without setup() leaves the activity uncreated. It is still enough to open the
        // dialog and to record started activities.
        val stepOne = Robolectric.buildActivity(NewLeagueKnockoutStepOneActivity_::class.java).get()
        ContextMenuClickListener(stepOne, 0).onClick(View(stepOne))
        val dialog = ShadowDialog.getLatestDialog() as KnockoutStepOneDialog
        assertTrue(dialog.isShowing)
        val knowMore = dialog.findViewById<TextView>(R.id.knockoutLimitedDialogActionButton)
        assertEquals(stepOne.getString(R.string.knockout_step_one_know_more), knowMore.text.toString())

        dialog.click(R.id.knockoutLimitedDialogCancelButton)
        assertFalse(dialog.isShowing)
        // Cancel starts nothing. The later know-more click is the one that starts an activity.
        assertNull(shadowOf(stepOne).nextStartedActivity)

        dialog.show()
        knowMore.performClick()
        assertFalse(dialog.isShowing)
        assertNotNull(shadowOf(stepOne).nextStartedActivity)
    }

    @Test
    fun confirmDialogRunsItsPrimaryActionAndStaysUntilAButtonCloses() {
        var primary = 0
        val dialog = ConfirmDialog(activity).apply { onPrimaryClick = { primary++ }; show() }
        // Back leaves the dialog open, so only a button closes it.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.click(R.id.dialog_button_primary)
        assertEquals(1, primary)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun greenButtonDialogConfirmsAndCloses() {
        var confirmed = 0
        val dialog = GreenButtonDialog(activity).apply { onConfirm = { confirmed++ }; show() }
        // The primary button runs onConfirm once and closes the dialog.
        dialog.click(R.id.dialog_button_primary)
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun listDialogRunsThePrimaryOrTheSecondaryAction() {
        // As ObraTroObserver builds it for a sponsored line-up alert
        val clicks = mutableListOf<String>()
        val dialog = ListDialog(activity).apply {
            onPrimaryClick = { clicks += "primary" }
            onSecondaryClick = { clicks += "secondary" }
            show()
        }
        // The first button runs the primary action and the second runs the secondary one. Each
        // button closes the dialog, and the recorded order shows each action ran once.
        dialog.click(R.id.dialog_list_first_button)
        assertFalse(dialog.isShowing)
        dialog.show()
        dialog.click(R.id.dialog_list_second_button)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("primary", "secondary"), clicks)
    }

    @Test
    fun bottomDialogRunsTheInvalidSubstitutesRemovalOnlyFromItsCloseImage() {
        // As InvalidSubstituteObserver opens it, with the removal of the invalid substitutes as onDismiss
        var removed = 0
        val dialog = BottomDialog(activity).apply { onDismiss = { removed++ }; show() }
        // The white button only closes the dialog. onDismiss runs only from the close image.
        dialog.click(R.id.dialog_bottom_white_button)
        assertEquals(0, removed)
        assertFalse(dialog.isShowing)

        dialog.show()
        dialog.click(R.id.dialog_bottom_close)
        assertEquals(1, removed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theLineUpTabsTacticAndSubstituteAlertsOpenTheTwoButtonAndTheBottomDialog() {
        // The line-up tab as home opens it
        trackedPages()
        // The theme is set on the activity before setup, so the views inflated during setup and by
        // the fragment use AppTheme.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = FragmentFactory.create(home.supportFragmentManager, LineUpFragment::class.java.name) as LineUpFragment
        // commitNow attaches the fragment synchronously, so its controller and views exist when
        // the lines below run.
        home.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }

        // Picking a tactic is held back until every position view has a content description.
        runLooperUntil { fragment.positionViews.none { it.contentDescription == null } }

        // Picking 3-4-3 for the stand-in team's 4-3-3 leaves a defender too many: the presenter's alert shows the
        // two-button dialog, whose red button opens the sale of the extra players
        fragment.controller.selectTactic((fragment.viewBinding!!.spinner.adapter as DropdownAdapter).items[0].id)
        // The dialog comes from the presenter's reaction to the tactic, so the looper runs until
        // that dialog is the latest one shown.
        runLooperUntil { ShadowDialog.getLatestDialog() is TwoButtonDialog }
        val tactic = ShadowDialog.getLatestDialog() as TwoButtonDialog
        assertTrue(tactic.findViewById<TextView>(R.id.dialog_two_buttons_right_text).text.startsWith("Você precisa vender"))
        // The white button closes the dialog without starting anything. After show(), the red
        // button closes it and starts SellPlayerActivity.
        tactic.click(R.id.dialog_two_buttons_white_button)
        assertFalse(tactic.isShowing)
        assertNull(shadowOf(home).nextStartedActivity)
        tactic.show()
        tactic.click(R.id.dialog_two_buttons_red_button)
        assertFalse(tactic.isShowing)
        assertEquals(SellPlayerActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // Invalid substitutes: InvalidSubstituteObserver (the tab observes the presenter's priceExceeded with it) shows the bottom dialog
        InvalidSubstituteObserver(fragment).onChanged(true)
        val substitutes = ShadowDialog.getLatestDialog() as BottomDialog
        assertTrue(substitutes.isShowing)
        // The orange button closes the bottom dialog.
        substitutes.click(R.id.dialog_bottom_orange_button)
        assertFalse(substitutes.isShowing)
    }

    @Test
    fun actionDialogConfirmsWithTheOrangeButtonAndDismissesWithTheWhite() {
        // As RegisterValidator asks whether to register the product
        val clicks = mutableListOf<String>()
        val dialog = ActionDialog(activity).apply {
            onConfirm = { clicks += "confirm" }
            onDismiss = { clicks += "dismiss" }
            show()
        }
        // The first button runs onDismiss and the second runs onConfirm, as the recorded order
        // shows.
        dialog.click(R.id.dialog_action_first_button)
        assertFalse(dialog.isShowing)
        dialog.show()
        dialog.click(R.id.dialog_action_second_button)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("dismiss", "confirm"), clicks)
    }

    @Test
    fun uiConfirmationDialogSelectsTheOptInSponsorOnlyFromItsSecondButton() {
        // The sponsor chooser asks before it selects an opt-in sponsor: onCancel selects it
        val sponsor = EditorialVO().apply { isOptIn = true; sponsorBrandImage = ""; description = "Liga patrocinada" }
        val chooser = CustomViewSponsorChooser(activity).apply { sponsorList = arrayListOf(sponsor) }
        // An opt-in sponsor opens a confirmation dialog instead of being selected right away.
        chooser.onItemClick(0, chooser)
        // The dialog is named with its full package because the imported ConfirmationDialog is a
        // different class.
        val dialog = ShadowDialog.getLatestDialog() as ui.dialog.ConfirmationDialog
        // The first button closes the dialog and leaves the sponsor unselected. A second
        // onItemClick opens a new dialog, whose second button selects the sponsor at position 0.
        dialog.click(R.id.dialog_action_first_button)
        assertFalse(sponsor.isSelected)
        assertFalse(dialog.isShowing)

        chooser.onItemClick(0, chooser)
        (ShadowDialog.getLatestDialog() as ui.dialog.ConfirmationDialog).click(R.id.dialog_action_second_button)
        assertTrue(sponsor.isSelected)
        assertEquals(0, chooser.itemSelectedPosition)
    }
}
