package br.com.ralratro.cartolafc.sponsor.register

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.model.entities.TeamVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeamSponsorRegistrationActivityTest {

    @Test
    fun opensAndAsksForTheSponsorsWithTheChoosersHidden() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TeamSponsorRegistrationActivity::class.java)
            .putExtra("TEAM_EXTRA", TeamVO())
            .putExtra("TEAM_STATUS_EXTRA", 11192)
        val activity = Robolectric.buildActivity(TeamSponsorRegistrationActivity::class.java, intent).setup().get()

        // The sponsors are asked for at once: the choosers stay hidden until they arrive
        assertEquals(View.GONE, activity.contentGroup.visibility)
    }
}
