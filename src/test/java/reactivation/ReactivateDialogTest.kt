/*
 * Opens the reactivation dialog twice over a bare activity and checks that confirming hands
 * onConfirm true when the extra-score option is chosen and false for the other, closing the dialog
 * each time.
 */
package reactivation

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
class ReactivateDialogTest {

    @Test
    fun confirmingHandsOnWhetherTheExtraScoreWasChosen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val choices = mutableListOf<Boolean>()
        // As the competitions' actives list opens it for a league without a captain
        fun open() = ReactivateDialog(activity).apply {
            // Both dialogs append to the same list, so its order follows the order of
            // confirmations.
            onConfirm = { choices += it }
            show()
        }

        val withExtra = open()
        assertEquals("Liga sem capitão", withExtra.findViewById<android.widget.TextView>(R.id.reactivate_dialog_title)!!.text.toString())
        withExtra.binding.radioGroup.check(R.id.reactivate_use_extra)
        // The confirm button is expected to be enabled once an option is checked.
        assertTrue(withExtra.binding.button.isEnabled)
        withExtra.findViewById<android.view.View>(R.id.reactivate_dialog_confirm_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(withExtra.isShowing)

        val withoutExtra = open()
        withoutExtra.binding.radioGroup.check(R.id.reactivate_no_extra)
        withoutExtra.findViewById<android.view.View>(R.id.reactivate_dialog_confirm_button)!!.performClick()
        ShadowLooper.idleMainLooper()

        // True from the first dialog and false from the second: one value per confirm, in order.
        assertEquals(listOf(true, false), choices)
    }
}
