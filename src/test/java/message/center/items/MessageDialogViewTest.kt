/*
 * Shows the message dialog over a bare activity and checks that its button runs the dismiss action
 * once and closes the dialog.
 */
package message.center.items

import android.view.View
import androidx.appcompat.app.AppCompatActivity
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
class MessageDialogViewTest {

    @Test
    fun itsButtonRunsTheDismissActionAndClosesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Counts calls rather than holding a flag, so a second run of onDismiss would fail the
        // test.
        var dismissed = 0
        // As AutomatedLineUpObserver opens it once a line-up has been generated
        val dialog = MessageDialogView(activity).apply {
            onDismiss = { dismissed++ }
            show()
        }
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.message_dialog_button)!!.performClick()
        // The click's effects are checked only after the main looper has run its pending messages.
        ShadowLooper.idleMainLooper()
        assertEquals(1, dismissed)
        assertFalse(dialog.isShowing)
    }
}
