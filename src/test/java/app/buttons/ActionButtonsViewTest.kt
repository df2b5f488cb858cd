/*
 * Checks which of ActionButtonsView's two buttons runs onConfirm: confirmSearch only dismisses,
 * while discardSearch dismisses and runs it.
 */
package app.buttons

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
class ActionButtonsViewTest {

    @Test
    fun theRedButtonRunsTheRemovalAndTheWhiteOnlyCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As RemoveDranoRaRunnable asks before the competitions tab removes a league (that runnable stays out of the build)
        var removed = 0
        val dialog = ActionButtonsView(activity).apply { onConfirm = { removed++ }; show() }
        dialog.findViewById<View>(R.id.confirmSearch).performClick()
        assertFalse(dialog.isShowing)
        // Zero here shows that confirmSearch closed the dialog without calling onConfirm.
        assertEquals(0, removed)

        // The same dialog is shown again, so the second click starts from a count of zero.
        dialog.show()
        dialog.findViewById<View>(R.id.discardSearch).performClick()
        assertFalse(dialog.isShowing)
        // Exactly one call: the discardSearch click ran onConfirm once.
        assertEquals(1, removed)
    }
}
