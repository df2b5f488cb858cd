/*
 * Opens HeadToHeadDetailsWithInviteActivity for invite id 502 and calls showChickenOutDialog with
 * a counting callback. It checks that a ConfirmationDialog shows the chicken-out message. The
 * cancel button closes the dialog without calling the callback, and the confirm button closes it
 * and calls the callback once.
 */
package app.ui.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.challenge.ui.HeadToHeadDetailsWithInviteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.pointAtSharedStandIn

/** Declining a head-to-head invite asks first (BaseActivity.showChickenOutDialog), on the invite screen. */
@RunWith(RobolectricTestRunner::class)
class ChickenOutDialogTest {

    /**
     * Runs once for the class, before the activity is built in the test.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theDeclineRunsOnlyFromTheOrangeButton() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HeadToHeadDetailsWithInviteActivity::class.java)
            .putExtra("EXTRA_ID", 502)
        val activity = Robolectric.buildActivity(HeadToHeadDetailsWithInviteActivity::class.java, intent).setup().get()
        // Counts the callback's calls, so a second call on confirm would show as 2.
        var declined = 0
        activity.showChickenOutDialog { declined++ }
        val dialog = ShadowDialog.getLatestDialog() as ConfirmationDialog
        assertEquals(activity.getString(R.string.chicken_out_message), dialog.findViewById<TextView>(R.id.dialog_description).text.toString())

        dialog.findViewById<View>(R.id.dialog_chicken_out_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(0, declined)

        // The dismissed dialog is shown again so the confirm button can be pressed on the same
        // instance.
        dialog.show()
        dialog.findViewById<View>(R.id.dialog_chicken_out_confirm).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, declined)
    }
}
