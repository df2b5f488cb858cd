/*
 * Shows a ConfirmDialog on a FragmentActivity and presses its three images. The close and orange
 * images only dismiss the dialog, and the white image dismisses it and runs onConfirm once.
 */
package app.ui3

import android.view.View
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubstitutesRemovedDialogTest {

    @Test
    fun onlyTheWhiteButtonRunsTheConfirmation() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the line-up's SubstitutesRemovedRunnable builds it (that runnable stays out of the build)
        var confirmed = 0
        // apply sets the callback before show and returns the dialog itself.
        val dialog = ConfirmDialog(activity).apply { onConfirm = { confirmed++ }; show() }
        dialog.findViewById<View>(R.id.dialog_confirm_image_close).performClick()
        assertFalse(dialog.isShowing)
        dialog.show()
        dialog.findViewById<View>(R.id.dialog_confirm_image_orange).performClick()
        assertFalse(dialog.isShowing)
        // After both dismiss-only presses the count is still 0.
        assertEquals(0, confirmed)

        dialog.show()
        dialog.findViewById<View>(R.id.dialog_confirm_image_white).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, confirmed)
    }
}
