package dialogs

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity_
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
import testsupport.trackedPages
import twobuttons.TwoButtonDialog
import ui.dialog.ActionDialog
import ui.listeners.ContextMenuClickListener

/** The small dialogs, each built and given its callback as its caller does; their buttons do what the caller passed. */
@RunWith(RobolectricTestRunner::class)
class DialogButtonsTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun confirmationDialogRunsTheCallersActionOnlyOnConfirm() {
        // As ManageParticipantsActivity opens it for the selected teams
        var confirmed = 0
        val dialog = ConfirmationDialog(activity).apply { onDismiss = { confirmed++ }; show() }
        dialog.click(R.id.dialog_button_cancel)
        assertEquals(0, confirmed)
        assertFalse(dialog.isShowing)

        dialog.show()
        dialog.click(R.id.dialog_confirmation_confirm)
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun knockoutStepOneDialogOpensKnowMoreFromTheStepOneScreen() {
        trackedPages()
        val stepOne = Robolectric.buildActivity(NewLeagueKnockoutStepOneActivity_::class.java).get()
        ContextMenuClickListener(stepOne, 0).onClick(View(stepOne))
        val dialog = ShadowDialog.getLatestDialog() as KnockoutStepOneDialog
        assertTrue(dialog.isShowing)
        val knowMore = dialog.findViewById<TextView>(R.id.knockoutLimitedDialogActionButton)
        assertEquals(stepOne.getString(R.string.p26_knockout_step_one_know_more), knowMore.text.toString())

        dialog.click(R.id.knockoutLimitedDialogCancelButton)
        assertFalse(dialog.isShowing)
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
        dialog.click(R.id.dialog_bottom_white_button)
        assertEquals(0, removed)
        assertFalse(dialog.isShowing)

        dialog.show()
        dialog.click(R.id.dialog_bottom_close)
        assertEquals(1, removed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun twoButtonDialogShowsTheTacticTitleAndItsRedButtonSellsAfterClosing() {
        // As InvalidTacticObserver opens it: the view model's title, and the sell-player action on the red button
        val showingWhenSold = mutableListOf<Boolean>()
        val dialog = TwoButtonDialog(activity).apply {
            binding.rightText.text = "Escalação inválida para 4-4-2"
            onAction = { showingWhenSold += isShowing }
            show()
        }
        assertEquals("Escalação inválida para 4-4-2", dialog.findViewById<TextView>(R.id.dialog_two_buttons_right_text).text.toString())
        dialog.click(R.id.dialog_two_buttons_white_button)
        assertEquals(emptyList<Boolean>(), showingWhenSold)
        assertFalse(dialog.isShowing)

        dialog.show()
        dialog.click(R.id.dialog_two_buttons_red_button)
        assertEquals(listOf(false), showingWhenSold)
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
        dialog.click(R.id.dialog_action_first_button)
        assertFalse(dialog.isShowing)
        dialog.show()
        dialog.click(R.id.dialog_action_second_button)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("dismiss", "confirm"), clicks)
    }

    @Test
    fun uiConfirmationDialogSelectsTheOptInSponsorOnlyFromItsSecondButton() {
        // As CustomViewSponsorChooser opens it for an opt-in sponsor: onCancel selects the sponsor
        var selected = 0
        val dialog = ui.dialog.ConfirmationDialog(activity).apply { onCancel = { selected++ }; show() }
        dialog.click(R.id.dialog_action_first_button)
        assertEquals(0, selected)
        assertFalse(dialog.isShowing)

        dialog.show()
        dialog.click(R.id.dialog_action_second_button)
        assertEquals(1, selected)
        assertFalse(dialog.isShowing)
    }
}
