/*
 * Opens LineUpFragment in a plain themed activity and drives its bench. One test taps the bench
 * view whose description names Jorge and expects the SUBSTITUTE_BOTTOM_SHEET sheet for athlete
 * 301; that sheet's btSubstitutes button then opens the athlete's screen with the same id. The
 * other test opens the bench help carousel. It expects the carousel's next button to close it
 * alone, and its done button to close it and start an activity whose data contains meu-time.
 */
package app.dialog6

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import app.ui2.CarouselView
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.lineupview.view.BenchDetailsClickListener
import com.selvoro.cartolafc.lineupview.view.LineUpFragment
import com.selvoro.core.FragmentFactory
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
import testsupport.runLooperUntil
import testsupport.trackedPages

/** The line-up tab's bench: its substitute's sheet and the bench help carousel. */
@RunWith(RobolectricTestRunner::class)
class SubstituteBottomSheetFragmentTest {

    /**
     * Shared by both tests. It returns the activity and the fragment once every position view has
     * a content description, which the waits treat as the line-up being drawn.
     */
    private fun lineUpTab(): Pair<FragmentActivity, LineUpFragment> {
        // The line-up tab as home opens it
        trackedPages()
        val home = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = FragmentFactory.create(home.supportFragmentManager, LineUpFragment::class.java.name) as LineUpFragment
        home.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        runLooperUntil { fragment.positionViews.none { it.contentDescription == null } }
        return home to fragment
    }

    @Test
    fun aTapOnTheBenchSubstituteOpensItsSheetWhoseButtonOpensTheAthlete() {
        val (home, fragment) = lineUpTab()
        // The stand-in team's reserve goalkeeper sits on the bench
        runLooperUntil { fragment.benchPositionViews.any { it.contentDescription?.contains("Jorge") == true } }
        fragment.benchPositionViews.first { it.contentDescription?.contains("Jorge") == true }.performClick()
        // Runs pending child transactions so the sheet the click asked for can be found by its tag
        // right away.
        fragment.childFragmentManager.executePendingTransactions()

        val sheet = fragment.childFragmentManager.findFragmentByTag("SUBSTITUTE_BOTTOM_SHEET") as SubstituteBottomSheetFragment
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals(301, sheet.viewModel!!.melviVo.athleteId)
        // No activity has started yet: the tap only opens the sheet.
        assertNull(shadowOf(home).nextStartedActivity)

        sheet.dialog!!.findViewById<View>(R.id.btSubstitutes).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isAdded)
        assertEquals(301, shadowOf(home).nextStartedActivity.getIntExtra("EXTRA_ATHLETE_ID", 0))
    }

    @Test
    fun theBenchHelpCarouselClosesAndItsDoneButtonOpensTheHelp() {
        val (home, fragment) = lineUpTab()
        BenchDetailsClickListener(fragment, 0).onClick(null)
        val carousel = ShadowDialog.getLatestDialog() as CarouselView
        assertTrue(carousel.isShowing)

        carousel.findViewById<View>(R.id.dialog_carousel_next).performClick()
        assertFalse(carousel.isShowing)
        // The next button only closes the carousel; nothing is started.
        assertNull(shadowOf(home).nextStartedActivity)

        // The same carousel is shown again so that its done button can be tested.
        carousel.show()
        carousel.findViewById<View>(R.id.dialog_carousel_done).performClick()
        assertFalse(carousel.isShowing)
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.contains("meu-time"))
    }
}
