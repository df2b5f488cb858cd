/*
 * Opens an ActionBottomSheet twice on a FragmentActivity with a recording SheetStateCallback and
 * clicks a different entry each time. It checks the order of the callbacks and that a clicked
 * sheet is removed.
 */
package bottomsheet

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActionBottomSheetTest {

    @Test
    fun eachOfItsTwoEntriesTellsItsHandler() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        // As the profile's settings button opens it (ProfileActionClickListener)
        fun open() = ActionBottomSheet().apply {
            handler = object : SheetStateCallback {
                override fun onLoadStarted() { calls += "started" }
                override fun onLoadFinished() { calls += "finished" }
            }
            show(activity.supportFragmentManager, "Settings bottom sheet")
            activity.supportFragmentManager.executePendingTransactions()
        }

        val sheet = open()
        assertTrue(sheet.dialog!!.isShowing)
        sheet.binding!!.alleRel.performClick()
        // Idling lets the click's dismissal and callback run before the next sheet opens.
        ShadowLooper.idleMainLooper()
        open().binding!!.leagueType.performClick()
        ShadowLooper.idleMainLooper()

        // The first entry (show the team) reports the load finished, the second (settings) that it started; each closes the sheet
        assertEquals(listOf("finished", "started"), calls)
        // Only the first sheet's removal is checked here.
        assertTrue(!sheet.isAdded)
    }
}
