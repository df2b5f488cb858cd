/*
 * Tests EditCompetitionBottomSheet under Robolectric by showing it through showWithListener with a
 * mode and a listener that records or ignores each callback. The first test settles fragment
 * transactions and the main looper so the sheet's view exists, then reads which of its six frames
 * are visible for OPPONENT_LEADER and taps a button to check the callback it reaches and that the
 * sheet closes. The second test recreates the hosting activity with the sheet open and expects the
 * restored sheet to be gone.
 */
package com.selvoro.cartolafc.challenge.ui.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.selvoro.cartolafc.challenge.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EditCompetitionBottomSheetTest {

    /**
     * Built as a field, so JUnit gives each test method a fresh activity; the rotation test builds
     * its own because it needs the controller to recreate.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun opponentLeaderSeesInviteAndLeaveAndLeavingClosesTheSheet() {
        // As HeadToHeadDetailsActivity opens it for the opposing squad's leader
        val calls = mutableListOf<String>()
        // Each listener callback appends its own word, so the list records exactly which actions a
        // tap reached and in what order.
        val sheet = EditCompetitionBottomSheet()
        sheet.showWithListener(
            EditCompetitionBottomSheet.Mode.OPPONENT_LEADER,
            object : EditCompetitionBottomSheet.EditCompetitionListener {
                override fun onEdit() { calls += "edit" }
                override fun onInvite() { calls += "invite" }
                override fun onShare() { calls += "share" }
                override fun onTransfer() { calls += "transfer" }
                override fun delete() { calls += "delete" }
                override fun onLeave() { calls += "leave" }
            },
            activity.supportFragmentManager
        )
        // Runs the show commit now so the sheet's view exists before requireView; idling the
        // looper then runs work posted while the dialog appears.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val view = sheet.requireView()

        val shown = listOf(R.id.frame1, R.id.frame2, R.id.frame3, R.id.frame4, R.id.frame5, R.id.frame6)
            .map { view.findViewById<View>(it).visibility == View.VISIBLE }
        // Frames are read in order frame1 to frame6, so this mode shows only frame2 and frame5.
        assertEquals(listOf(false, true, false, false, true, false), shown)

        view.findViewById<View>(R.id.button5).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("leave"), calls)
        // Passes if the sheet is either removed or still added with its dialog not showing.
        assertFalse(sheet.isAdded && sheet.dialog?.isShowing == true)
    }

    @Test
    fun rotatingWithTheSheetOpenClosesItInsteadOfCrashing() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        EditCompetitionBottomSheet().showWithListener(
            EditCompetitionBottomSheet.Mode.OWNER,
            object : EditCompetitionBottomSheet.EditCompetitionListener {
                override fun onEdit() {}
                override fun onInvite() {}
                override fun onShare() {}
                override fun onTransfer() {}
                override fun delete() {}
                override fun onLeave() {}
            },
            controller.get().supportFragmentManager
        )
        controller.get().supportFragmentManager.executePendingTransactions()

        // Android restores the sheet without its mode and listener, which only showWithListener sets
        controller.recreate()
        ShadowLooper.idleMainLooper()
        // The test expects nothing left under the tag "tag" after recreation.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("tag"))
    }
}
