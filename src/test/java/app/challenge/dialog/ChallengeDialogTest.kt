/*
 * Opens the head-to-head details screen for id 502 and waits for it to load. It then checks that
 * delete() first asks through a ChallengeDialog: cancel only closes the dialog, while confirm
 * closes it and finishes the screen with result code 6857.
 */
package app.challenge.dialog

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.challenge.ui.HeadToHeadDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

@RunWith(RobolectricTestRunner::class)
class ChallengeDialogTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun deletingAHeadToHeadAsksFirstAndOnlyConfirmingDeletesIt() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HeadToHeadDetailsActivity::class.java)
            .putExtra("EXTRA_ID", 502)
        val activity = Robolectric.buildActivity(HeadToHeadDetailsActivity::class.java, intent).setup().get()
        // Waits until some view shows the text Rival EC, so delete() acts on a loaded screen.
        runLooperUntil { "Rival EC" in viewTexts(activity.window.decorView) }

        // The edit sheet's delete calls the details screen's delete(), which opens the dialog
        activity.delete()
        // getLatestDialog returns the newest dialog Robolectric has seen, which is the one
        // delete() has just opened.
        val asked = ShadowDialog.getLatestDialog() as ChallengeDialog
        assertTrue(asked.isShowing)
        asked.findViewById<View>(R.id.dialog_button_cancel).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(asked.isShowing)
        // Cancel leaves the screen running.
        assertFalse(activity.isFinishing)

        activity.delete()
        // The second delete() opens a fresh dialog, so it is fetched again rather than reusing the
        // dismissed one.
        val confirmed = ShadowDialog.getLatestDialog() as ChallengeDialog
        confirmed.findViewById<View>(R.id.dialog_button_confirm).performClick()
        // The stand-in answers the DELETE; the screen then closes, telling its caller to reload
        runLooperUntil { activity.isFinishing }
        assertFalse(confirmed.isShowing)
        assertTrue(activity.isFinishing)
        assertEquals(6857, shadowOf(activity).resultCode)
    }
}
