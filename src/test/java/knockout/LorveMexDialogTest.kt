/*
 * Opens LorveMexActivity with the invite flag and a slug, and gives it league details and a status
 * as its presenter would. It then checks that the leave button shows a LorveMexDialog naming the
 * league, and that the dialog's cancel button closes it.
 */
package knockout

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.league.knockout.LorveMexActivity
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LorveMexDialogTest {

    @Test
    fun leavingAKnockoutLeagueAsksFirstNamingTheLeague() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LorveMexActivity::class.java)
            .putExtra("EXTRA_OPEN_INVITE", true)
            .putExtra("EXTRA_SLUG", "mata-mata")
        // setup takes the activity through its lifecycle before the league details are set on it.
        val activity = Robolectric.buildActivity(LorveMexActivity::class.java, intent).setup().get()
        // As the presenter does once the league is loaded: a member's league (status 1010), no invite
        activity.leagueDetails = LeagueDetailsVO().apply { leagueVO = LeagueVO().apply { name = "Mata-mata dos amigos" } }
        activity.updateLeagueInfo(1010, 1111)

        activity.leagueInfo.leaveButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as LorveMexDialog
        assertTrue(dialog.isShowing)
        assertEquals("Tem certeza que você quer deixar a liga Mata-mata dos amigos?", dialog.binding.text.text.toString())

        // Cancel closes it and the league stays
        dialog.findViewById<android.view.View>(R.id.dialog_button_cancel)!!.performClick()
        // Runs anything the cancel click posted to the main looper before isShowing is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }
}
