/*
 * Opens LeaveSponsorActivity with team and main-sponsor extras, after giving the MarketState
 * singleton a team built from the same TeamVO. Each test waits until the arm sponsor has loaded
 * and the content group is visible. The tests cover a plain open, a restore from state saved
 * before the first load answered, and a retry from the error view. Each test destroys its
 * controller.
 */
package br.com.ralratro.cartolafc.sponsor.leave

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.league.events2.ApiMessage
import br.com.ralratro.cartolafc.MarketState
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.runLooperUntil

@RunWith(RobolectricTestRunner::class)
class LeaveSponsorActivityTest {

    /**
     * The singleton is created when absent, and its team is replaced on every call, so each test
     * starts from the team with arm sponsor id 7.
     */
    private fun leaveSponsorIntent(): Intent {
        val sponsor = EditorialVO().apply { sponsorName = "Patrocinador" }
        val team = TeamVO().apply { sponsorArmId = 7 }
        (MarketState.instance ?: MarketState().also { MarketState.instance = it }).myTeam = MyTeamVO(team)
        return Intent(ApplicationProvider.getApplicationContext(), LeaveSponsorActivity::class.java)
            .putExtra("TEAM_EXTRA", team)
            .putExtra("SPONSOR_MAIN_EXTRA", sponsor)
    }

    @Test
    fun opensForTheTeamAndShowsTheSponsorItWearsOnTheArm() {
        val controller = Robolectric.buildActivity(LeaveSponsorActivity::class.java, leaveSponsorIntent()).setup()
        val activity = controller.get()

        assertEquals("Patrocinador", activity.mainSponsor.sponsorName)
        assertSame(activity, activity.presenter.view)

        // The arm sponsor arrives from a load, so it is read only after it is set; "Patrocinador
        // Um" comes from that answer, not from the intent.
        runLooperUntil { activity.armSponsor != null }
        assertEquals(View.VISIBLE, activity.contentGroup.visibility)
        assertEquals("Patrocinador Um", activity.armSponsor.sponsorName)
        assertSame(activity.armSponsor, activity.armItem.editorial)
        controller.destroy()
    }

    @Test
    fun recreatedBeforeItsSponsorsArriveLoadsThemAgain() {
        // its state saved before the first load answered, as when the screen turns at once
        val saved = Bundle()
        // Only create runs before the state is saved, so the bundle holds no loaded sponsors;
        // `setup(saved)` then restores from it.
        Robolectric.buildActivity(LeaveSponsorActivity::class.java, leaveSponsorIntent()).create().saveInstanceState(saved).destroy()
        val controller = Robolectric.buildActivity(LeaveSponsorActivity::class.java, leaveSponsorIntent()).setup(saved)
        val activity = controller.get()

        runLooperUntil { activity.armSponsor != null }
        assertEquals(View.VISIBLE, activity.contentGroup.visibility)
        assertEquals("Patrocinador Um", activity.armSponsor.sponsorName)
        controller.destroy()
    }

    @Test
    fun theErrorViewsRetryLoadsTheSponsorsAgain() {
        val controller = Robolectric.buildActivity(LeaveSponsorActivity::class.java, leaveSponsorIntent()).setup()
        val activity = controller.get()
        runLooperUntil { activity.armSponsor != null }
        // The error is raised by hand after a successful load, so the retry below must load again
        // to show the content.
        activity.handleBaseError(ApiMessage(7000, 10260)) // the sponsors' load failed with no connection

        activity.errorView.actionButton.performClick()

        // The click hides the error view at once; the content comes back only after the new load.
        assertEquals(View.GONE, activity.errorView.visibility)
        runLooperUntil { activity.contentGroup.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.contentGroup.visibility)
        controller.destroy()
    }
}
