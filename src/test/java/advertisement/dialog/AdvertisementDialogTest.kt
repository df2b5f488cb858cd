/*
 * Checks that AdvertisementDialog ignores the back key and that only its close button dismisses
 * it, running onCloseAction exactly once.
 */
package advertisement.dialog

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdvertisementDialogTest {

    @Test
    fun itStaysUpUntilItsCloseButtonRunsTheCloseAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Counts calls to onCloseAction, so either a second call or a missing one fails the
        // equality check.
        var closed = 0
        // As the line-up's saved-team observer opens it when the save comes with an advertisement
        val dialog = AdvertisementDialog(activity).apply {
            onCloseAction = { closed++ }
            show()
        }
        assertTrue(dialog.isShowing)
        // Back does not close it
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)

        dialog.findViewById<android.view.View>(com.selvoro.cartolafc.R.id.elravex_dialog_advertisement_close_button)!!.performClick()
        // Runs the work the click posted to the main looper, so the close action and the dismissal
        // have happened before the asserts.
        ShadowLooper.idleMainLooper()
        assertEquals(1, closed)
        assertFalse(dialog.isShowing)
    }
}
