/*
 * Each test shows one league, limit or scouts dialog on a plain Robolectric Activity and clicks a
 * button by id. It then checks how often the dialog's listener ran and whether the dialog closed.
 * Listener setters are chained straight into apply { show() }, so every dialog is shown with its
 * listener already set.
 */
package com.selvoro.cartolafc.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.dialog.friends.FreeFriendsLimitDialog
import com.selvoro.cartolafc.dialog.league.full.FullDranoRa
import com.selvoro.cartolafc.dialog.league.limit.FreeLeaguesLimitDialog
import com.selvoro.cartolafc.dialog.league.limit.ProLeaguesLimitDialog
import com.selvoro.cartolafc.dialog.league.raffled.RaffledDranoRa
import com.selvoro.cartolafc.dialog.league.sponsored.SponsoredDranoRa
import com.selvoro.cartolafc.dialog.scouts.ChangedScoutsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeagueDialogsTest {

    /**
     * JUnit creates a new instance per test, so each test gets its own Activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun fullLeagueDialogClosesOnOk() {
        val dialog = FullDranoRa(activity).apply { show() }
        // FullDranoRa has no listener: its OK button only dismisses the dialog.
        dialog.findViewById<View>(R.id.dialogLeagueFullButtonOk).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun raffledLeagueDialogClosesOnOk() {
        val dialog = RaffledDranoRa(activity).apply { show() }
        dialog.findViewById<View>(R.id.dialogLeagueRaffledButtonOk).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun sponsoredLeagueDialogConfirmsThenCloses() {
        var confirmed = 0
        // The confirm listener runs once and the dialog closes on the same click.
        val dialog = SponsoredDranoRa(activity).setConfirmListener { confirmed++ }.apply { show() }
        dialog.findViewById<View>(R.id.dialogLeagueButton).performClick()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun leaguesLimitDialogOffersProAndOnlyItsConfirmRunsTheListener() {
        var becomePro = 0
        val dialog = FreeLeaguesLimitDialog(activity).setListener { becomePro++ }.apply { show() }
        // The free dialog shows the become-PRO description; the PRO variant at the next test reads
        // another string from the same view id.
        assertEquals(
            activity.getString(R.string.dialog_cannot_create_league_description_become_pro),
            dialog.findViewById<TextView>(R.id.dialogLeaguesLimitDescription).text.toString()
        )
        // The "more" button dismisses the dialog without running the listener.
        dialog.findViewById<View>(R.id.dialogLeaguesLimitButtonMore).performClick()
        assertEquals(0, becomePro)
        assertFalse(dialog.isShowing)

        dialog.show()
        // Reopening the same dialog keeps its listener, so OK counts exactly once here.
        dialog.findViewById<View>(R.id.dialogLeaguesLimitButtonOk).performClick()
        assertEquals(1, becomePro)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun proLeaguesLimitDialogSaysTheProLimitIsReached() {
        var confirmed = 0
        val dialog = ProLeaguesLimitDialog(activity).setListener { confirmed++ }.apply { show() }
        assertEquals(
            activity.getString(R.string.dialog_cannot_create_league_description_already_pro),
            dialog.findViewById<TextView>(R.id.dialogLeaguesLimitDescription).text.toString()
        )
        // Both limit dialogs share the dialogLeaguesLimitButtonOk id. Here it runs the PRO
        // dialog's listener and closes the dialog.
        dialog.findViewById<View>(R.id.dialogLeaguesLimitButtonOk).performClick()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun friendsLimitDialogConfirmRunsTheListener() {
        var becomePro = 0
        val dialog = FreeFriendsLimitDialog(activity).setListener { becomePro++ }.apply { show() }
        dialog.findViewById<View>(R.id.dialogFriendsLimitButtonOk).performClick()
        assertEquals(1, becomePro)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun changedScoutsDialogKnowMoreKeepsItOpen() {
        var knowMore = 0
        val dialog = ChangedScoutsDialog(activity).setKnowMoreListener { knowMore++ }.apply { show() }
        // Know more runs its listener but, unlike every other button here, leaves the dialog open;
        // only OK closes it.
        dialog.findViewById<View>(R.id.dialogScoutButtonMore).performClick()
        assertEquals(1, knowMore)
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.dialogScoutButtonOk).performClick()
        assertFalse(dialog.isShowing)
    }
}
