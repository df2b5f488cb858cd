/*
 * Checks that the OK button of a CancelDialog calls its onCancel callback exactly once and
 * dismisses the dialog.
 */
package app.ui.dialog2

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CancelDialogTest {

    @Test
    fun okRunsOnCancelAndDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As DefaultErrorView.showDialogUnauthorized opens it
        var calls = 0
        val dialog = CancelDialog(activity)
        // The callback is set before show, so it is in place when the button is pressed.
        dialog.onCancel = { calls++ }
        dialog.show()
        assertTrue(dialog.isShowing)

        dialog.findViewById<android.view.View>(com.selvoro.cartolafc.R.id.btDialogCancelOk).performClick()
        // Idling runs any work the click posted to the main thread before the count and the
        // showing state are read.
        ShadowLooper.idleMainLooper()
        assertEquals(1, calls)
        assertFalse(dialog.isShowing)
    }
}
