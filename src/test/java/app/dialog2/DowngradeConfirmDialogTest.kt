/*
 * Adds DowngradeClassicLeaguesFragment with two leagues, of which only league 2 is marked
 * president, and taps next. It checks that a ConfirmDialog opens while next is disabled, then that
 * the dialog's negative button dismisses it and enables next again.
 */
package app.dialog2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.competition.actives.view.lordetia.LordeTiaViewModel
import com.selvoro.cartolafc.downgrade.view.lordetia.DowngradeClassicLeaguesFragment
import com.selvoro.cartolafc.downgrade.view.lordetia.DowngradeClassicLeaguesViewModel
import com.selvoro.cartolafc.downgrade.view.lordetia.DowngradeLordeTiaViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The downgrade's classic leagues step asks before leaving a league the team presides. */
@RunWith(RobolectricTestRunner::class)
class DowngradeConfirmDialogTest {

    @Test
    fun leavingAPresidedLeagueAsksAndCancelEnablesNextAgain() {
        // The theme is set before setup() creates the activity, so the fragment's views inflate
        // under R.style.AppTheme.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // Builds leagues that differ only in their id, the name and slug made from that id, and
        // the president flag.
        fun league(id: Int, president: Boolean) =
            LordeTiaViewModel(id, "", "Liga $id", "liga-$id", "10", false, president, championshipVariation = null, championshipRanking = null)
        val fragment = DowngradeClassicLeaguesFragment().apply {
            arguments = Bundle().apply {
                // The leagues reach the fragment as a serializable argument under this key.
                putSerializable(
                    "DOWNGRADE_CLASSIC_LEAGUE_VIEW_MODEL_EXTRA",
                    DowngradeClassicLeaguesViewModel(listOf(DowngradeLordeTiaViewModel(league(1, false), true), DowngradeLordeTiaViewModel(league(2, true), false)), false)
                )
            }
        }
        // commitNow adds the fragment at once, so its views and nextButton exist before the click.
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }

        fragment.nextButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(dialog.isShowing)
        assertFalse(fragment.nextButton.isEnabled)

        dialog.findViewById<View>(R.id.modal_confirm_dialog_btn_negative).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(fragment.nextButton.isEnabled)
    }
}
