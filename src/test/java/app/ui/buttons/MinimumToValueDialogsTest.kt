/*
 * Opens the two minimum-to-value dialogs of a ScoredAthletesActivity through its click listeners
 * and presses each button in turn. The free team's dialog is an ActionButtonsView and the pro
 * team's is a WhiteButtonsView. Every press must dismiss the dialog, and whether an activity
 * started is read from the activity's shadow. Before each further press the dialog is shown again,
 * since the last press dismissed it.
 */
package app.ui.buttons

import android.view.View
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.scoredathleteview.ScoredAthletesActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.pointAtSharedStandIn

/** The scored athletes screen's minimum-to-value explanations: the free team's and the pro team's dialog. */
@RunWith(RobolectricTestRunner::class)
class MinimumToValueDialogsTest {

    /**
     * Runs once per class, before the activity field below is built for any test.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ScoredAthletesActivity::class.java).setup().get()

    @Test
    fun theFreeTeamsDialogClosesOrOpensTheProOffer() {
        activity.freeMinimumToValueClickListener.onClick(null)
        val dialog = ShadowDialog.getLatestDialog() as ActionButtonsView
        assertTrue(dialog.isShowing)

        // The orange button finishes the explanation (onCloseClick: tracking only)
        dialog.findViewById<View>(R.id.action_buttons_primary).performClick()
        assertFalse(dialog.isShowing)
        // No intent is pending, so this button only dismissed the dialog.
        assertNull(shadowOf(activity).nextStartedActivity)

        // The close image becomes pro: the explanation's page opens
        dialog.show()
        dialog.findViewById<View>(R.id.action_buttons_close).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.contains("pontuacao-dinheiro"))

        // The white button opens the pro touch point for the partials
        dialog.show()
        dialog.findViewById<View>(R.id.action_buttons_secondary).performClick()
        assertFalse(dialog.isShowing)
        // Only that some activity started is checked here, not which one.
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theProTeamsDialogOpensTheExplanationOrCloses() {
        activity.proMinimumToValueClickListener.onClick(null)
        val dialog = ShadowDialog.getLatestDialog() as WhiteButtonsView
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.white_buttons_close).performClick()
        assertFalse(dialog.isShowing)
        // The close image of the pro dialog starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        dialog.show()
        dialog.findViewById<View>(R.id.white_buttons_primary).performClick()
        assertFalse(dialog.isShowing)
        // Opens the same page as the free dialog's close image.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.contains("pontuacao-dinheiro"))
    }
}
