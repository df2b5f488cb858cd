package br.com.ralratro.cartolafc.team.select

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectTeamsActivityTest {

    @Test
    fun invitingToAKnockoutLeagueOpensWithTheFreeTeamLimit() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SelectTeamsActivity::class.java)
            .putExtra("EXTRA_SLUG", "mata-mata")
            .putExtra("extra_is_league_knockout", true)
            .putExtra("extra_type", 1298)
        val activity = Robolectric.buildActivity(SelectTeamsActivity::class.java, intent).setup().get()

        assertSame(activity.adapter, activity.recyclerView.adapter)
        assertEquals(activity.resources.getInteger(2131427402), activity.maxTeams)
    }
}
