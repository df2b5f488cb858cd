package br.com.ralratro.cartolafc.league.search

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeagueSearchActivityTest {

    @Test
    fun opensAsTheNavigatorStartsItAndListsNothingBeforeASearch() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LeagueSearchActivity::class.java)
            .putExtra("extra_classic_league_ispro", false)
            .putExtra("extra_knockout_league_is_on_limit", false)
            .putExtra("extra_classic_league_is_on_limit", false)
        val activity = Robolectric.buildActivity(LeagueSearchActivity::class.java, intent).setup().get()

        assertSame(activity.adapter, activity.recyclerView.adapter)
        assertEquals(0, activity.adapter.itemCount)
    }
}
