package br.com.ralratro.cartolafc.presentation.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.LeagueItemVO
import br.com.ralratro.cartolafc.presentation.ui.activity.CreatedTeamActivity_
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.leaveSharedBuses
import testsupport.runLooperUntil

/** The older league market: on show it loads the user's leagues, invites, highlights and the latest leagues from the game's API and lists them. */
@RunWith(RobolectricTestRunner::class)
class LeagueMarketFragmentTest {

    /** Earlier tests' screens stay on the shared buses and answer this chain's events with chains of their own. */
    @Before
    fun leaveStaleSubscribers() = leaveSharedBuses()

    @Test
    fun listsTheLatestLeaguesUnderTheirHeader() {
        val intent = CreatedTeamActivity_.intent(ApplicationProvider.getApplicationContext()).get()
        val host = Robolectric.buildActivity(CreatedTeamActivity_::class.java, intent).setup().get()
        val fragment = LeagueMarketFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.fragment_league_market_recycler_view)

        runLooperUntil { (list.adapter as List<*>).isNotEmpty() }

        val items = (list.adapter as List<*>).map { it as LeagueItemVO }
        assertEquals(listOf(1247, 3249, 3249), items.map { it.type })
        assertEquals(listOf("Liga dos Vizinhos", "Mata-mata da Firma"), items.drop(1).map { it.name })
        assertEquals(listOf(false, true), items.drop(1).map { it.isKnockout })
    }
}
