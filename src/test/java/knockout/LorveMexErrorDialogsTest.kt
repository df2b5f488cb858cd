/*
 * Feeds LorveMexActivity.onLoadBaseErrorEvent with pairs of API status and code, and checks which
 * dialog the screen shows and what its buttons do. One pair gives an OrangeButtonDialog that its
 * button closes. Another pair gives a ConfirmationDialog or an InfoDialog, depending on the
 * isOnLimit and isPro flags set before the event. Activity starts are checked through the
 * activity's shadow, and only a button of the ConfirmationDialog starts one.
 */
package knockout

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.dialog3.ConfirmationDialog
import app.dialog3.InfoDialog
import app.league.events2.ApiMessage
import app.ui.OrangeButtonDialog
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.league.knockout.LorveMexActivity
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** As the event bus hands the knockout league screen an API error (onLoadBaseErrorEvent): its answers to a failed join or accept: the full-league dialog and the leagues-limit dialogs. */
@RunWith(RobolectricTestRunner::class)
class LorveMexErrorDialogsTest {

    /**
     * JUnit builds a new instance for each test, so the flags one test sets never reach another.
     */
    private val activity = Robolectric.buildActivity(
        LorveMexActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), LorveMexActivity::class.java)
            .putExtra("EXTRA_OPEN_INVITE", true)
            .putExtra("EXTRA_SLUG", "mata-mata")
    ).setup().get().also { shadowOf(it).clearNextStartedActivities() } // the invite's team selection opens at the start

    /**
     * The main looper is idled first, so a dialog shown by a posted task is already the latest.
     * Because T is erased, a dialog of the wrong type fails with ClassCastException at the
     * caller's assignment, not inside latest.
     */
    private fun <T> latest(): T {
        ShadowLooper.idleMainLooper()
        @Suppress("UNCHECKED_CAST")
        return ShadowDialog.getLatestDialog() as T
    }

    @Test
    fun aJoinRefusedWith422ShowsTheOrangeButtonDialogWhichItsButtonCloses() {
        // A status of 422 shows the orange-button dialog.
        activity.onLoadBaseErrorEvent(ApiMessage(422, 10064))
        val dialog = latest<OrangeButtonDialog>()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.center_orange_button).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aFreeTeamOnTheLimitIsOfferedTheLandingPage() {
        // With isOnLimit true and isPro left false, the 400 shows the ConfirmationDialog with the
        // league-limit title.
        activity.isOnLimit = true
        activity.onLoadBaseErrorEvent(ApiMessage(400, 10062))
        val dialog = latest<ConfirmationDialog>()
        assertEquals(activity.getString(R.string.league_limit_title), dialog.findViewById<android.widget.TextView>(R.id.dialog_action_title).text.toString())

        // The first button closes the dialog without starting anything. After show(), the second
        // button closes it and starts LandingPageActivity.
        dialog.findViewById<View>(R.id.dialog_action_first_button).performClick()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)

        dialog.show()
        dialog.findViewById<View>(R.id.dialog_action_second_button).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(LandingPageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aProTeamOnTheLimitIsToldSoAndTheLeagueReloadsOnItsButton() {
        activity.isOnLimit = true
        // With isPro also true, the same error shows an InfoDialog with the pro title instead.
        activity.isPro = true
        activity.onLoadBaseErrorEvent(ApiMessage(400, 10062))
        val dialog = latest<InfoDialog>()
        assertEquals(activity.getString(R.string.league_limit_pro_title), dialog.findViewById<android.widget.TextView>(R.id.dialog_action_title).text.toString())
        var reloaded = 0
        // The dialog's own onDismiss is kept and called from the wrapper, so the count shows that
        // the second button runs onDismiss while the original handler still runs.
        val refresh = dialog.onDismiss
        dialog.onDismiss = { reloaded++; refresh.invoke() }
        dialog.findViewById<View>(R.id.dialog_action_second_button).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, reloaded)
        // This path starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
