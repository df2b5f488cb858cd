/*
 * Hosts KnockoutConfrontationsFragment in a bare FragmentActivity with two knockout keys under
 * argument Q. It lays out the fragment's list by hand and checks that the pair becomes one row
 * whose two confrontation views hold the teams' objects and names.
 */
package br.com.ralratro.cartolafc.league.knockout

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KnockoutConfrontationsFragmentTest {

    /**
     * Builds a key with a named house team and visiting team; both keys share one phase.
     */
    private fun key(house: String, visiting: String) = KnockoutKeyVO().apply {
        houseTeam = TeamVO().apply { teamName = house }
        visitingTeam = TeamVO().apply { teamName = visiting }
        leaguePhase = "Oitavas"
    }

    @Test
    fun twoKeysShowAsOneRowOfConfrontationsWhoseProfilesCarryTheirTeams() {
        val keys = arrayListOf(key("Time A", "Time B"), key("Time C", "Time D"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = KnockoutConfrontationsFragment().apply { arguments = bundleOf("Q" to keys) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The list is measured and laid out to a 1080 by 1920 frame by hand, then the looper idles
        // so the adapter binds its rows.
        fragment.recyclerView.measure(0, 0)
        fragment.recyclerView.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        // Two keys give one child: the first key fills the row's house confrontation and the
        // second fills its visiting one.
        assertEquals(1, fragment.recyclerView.childCount)
        val row = fragment.recyclerView.getChildAt(0) as KnockoutConfrontationItemView
        // assertSame checks that each profile's tag is the very TeamVO from the key, not an equal
        // one.
        assertSame(keys[0].houseTeam, row.houseConfrontation.profileA.tag)
        assertSame(keys[1].visitingTeam, row.visitingConfrontation.profileB.tag)
        assertEquals("Time C", row.visitingConfrontation.profileA.title)
    }
}
