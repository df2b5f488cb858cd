/*
 * Checks that ConfirmDialog shows a message set on its binding before show(), and that its button
 * dismisses it.
 */
package app.dialog4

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
class ConfirmDialogTest {

    @Test
    fun showsTheMessageAndItsButtonDismissesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As MessageDialogRunnable opens it: the message goes into the binding's text, then show
        val dialog = ConfirmDialog(activity)
        dialog.binding.text.text = "Mercado fechado"
        dialog.show()
        assertTrue(dialog.isShowing)
        // The text set before show() is still there afterwards, so showing the dialog did not
        // overwrite it.
        assertEquals("Mercado fechado", dialog.binding.text.text.toString())

        dialog.findViewById<android.view.View>(R.id.orange_button_text_button).performClick()
        // Runs the main-looper work the click posted before the dismissal is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }
}
