package app.challenge.dialog

import android.app.Activity
import android.view.View
import br.com.ralratro.cartolafc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChallengeDialogTest {

    private fun open(onConfirm: () -> Unit): ChallengeDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // As HeadToHeadDetailsActivity.delete() opens it
        val dialog = ChallengeDialog(activity)
        dialog.onConfirm = { onConfirm() }
        dialog.show()
        return dialog
    }

    @Test
    fun confirmRunsTheActionThenDismisses() {
        var confirmed = 0
        val dialog = open { confirmed++ }
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dialog_title).visibility)

        dialog.findViewById<View>(R.id.dialog_button_confirm).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelDismissesWithoutTheAction() {
        var confirmed = 0
        val dialog = open { confirmed++ }

        dialog.findViewById<View>(R.id.dialog_button_cancel).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(0, confirmed)
        assertFalse(dialog.isShowing)
    }
}
