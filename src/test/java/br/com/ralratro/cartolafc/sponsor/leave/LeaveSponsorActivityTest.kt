package br.com.ralratro.cartolafc.sponsor.leave

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeaveSponsorActivityTest {

    @Test
    fun opensForTheTeamAndItsMainSponsor() {
        val sponsor = EditorialVO().apply { sponsorName = "Patrocinador" }
        val team = TeamVO()
        val intent = Intent(ApplicationProvider.getApplicationContext(), LeaveSponsorActivity::class.java)
            .putExtra("TEAM_EXTRA", team)
            .putExtra("SPONSOR_MAIN_EXTRA", sponsor)
        val activity = Robolectric.buildActivity(LeaveSponsorActivity::class.java, intent).setup().get()

        assertEquals("Patrocinador", activity.mainSponsor.sponsorName)
        assertSame(activity, activity.presenter.view)
    }
}
