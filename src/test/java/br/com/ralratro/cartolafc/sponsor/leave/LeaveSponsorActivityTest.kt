package br.com.ralratro.cartolafc.sponsor.leave

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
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

    @Test
    fun opensForTheTeamAndShowsTheSponsorItWearsOnTheArm() {
        val sponsor = EditorialVO().apply { sponsorName = "Patrocinador" }
        val team = TeamVO().apply { sponsorArmId = 7 }
        (MarketState.instance ?: MarketState().also { MarketState.instance = it }).myTeam = MyTeamVO(team)
        val intent = Intent(ApplicationProvider.getApplicationContext(), LeaveSponsorActivity::class.java)
            .putExtra("TEAM_EXTRA", team)
            .putExtra("SPONSOR_MAIN_EXTRA", sponsor)
        val controller = Robolectric.buildActivity(LeaveSponsorActivity::class.java, intent).setup()
        val activity = controller.get()

        assertEquals("Patrocinador", activity.mainSponsor.sponsorName)
        assertSame(activity, activity.presenter.view)

        runLooperUntil { activity.armSponsor != null }
        assertEquals(View.VISIBLE, activity.contentGroup.visibility)
        assertEquals("Patrocinador Um", activity.armSponsor.sponsorName)
        assertSame(activity.armSponsor, activity.armItem.editorial)
        controller.destroy()
    }
}
