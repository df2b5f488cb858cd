package br.com.ralratro.cartolafc.presentation.ui.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDiskImpl_
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl_
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testsupport.deliverBusEvents
import testsupport.runLooperUntil
import testsupport.trackedPages

/**
 * The older market's pages in the older home, where their own code points (they take their host for the home, read
 * its team and market status and replace its content): nothing in the running program adds them (the older home
 * presenter that built them stays out), so each test adds the first page to the home's content; answers from the
 * shared stand-in (its team of 12, market open).
 */
@RunWith(RobolectricTestRunner::class)
class OlderMarketFragmentsTest {

    private lateinit var controller: ActivityController<HomeActivity>

    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    private fun home(): HomeActivity {
        trackedPages()
        TeamRepositoryDiskImpl_.getInstance_(context).clearMySavedTeam()
        val intent = Intent(context, HomeActivity::class.java).putExtra(HomeActivity.TARGET_EXTRA, HomeActivity.FRIENDS_TARGET)
        controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        return controller.get()
    }

    private fun <T : Fragment> HomeActivity.show(page: T): T {
        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_home_container, page, page.javaClass.simpleName)
            .commitNow()
        return page
    }

    private fun list(page: Fragment, id: Int): RecyclerView = page.requireView().findViewById(id)

    private var homesTeam: MyTeamVO? = null
    private var seededTeam = false

    @After
    fun closeHome() {
        controller.pause().stop().destroy()
        if (seededTeam) Elravex_.getInstance_(context).myTeamVO = homesTeam
        TeamRepositoryDiskImpl_.getInstance_(context).clearMySavedTeam()
    }

    /** The closed market loads the team, then its partials page lists the team's athletes under the partials' title. */
    @Test
    fun theClosedMarketShowsThePartialsPageWithTheTeamsAthletes() {
        val home = home()
        deliverBusEvents() // what earlier screens left on the shared bus (a market status asked from a child: open) goes before this page listens
        val closed = home.show(MarketClosedFragment_.builder().build())

        runLooperUntil { deliverBusEvents(); closed.childFragmentManager.fragments.any { it is PartialListFragment } }
        val partials = closed.childFragmentManager.fragments.filterIsInstance<PartialListFragment>().single()
        val athletes = list(partials, R.id.fragment_partial_list_recycler)
        runLooperUntil { deliverBusEvents(); (athletes.adapter?.itemCount ?: 0) > 0 }

        assertEquals(View.VISIBLE, closed.requireView().findViewById<View>(R.id.view_market_closed_with_team_content_main).visibility)
        assertEquals(12, athletes.adapter!!.itemCount)
        assertEquals(home.getString(R.string.fragment_partial_title), home.title.toString())
    }

    /** Asked by the home, the open market keeps its header; the open page then lists the team with its tactics. */
    @Test
    fun theOpenMarketShowsTheTeamsPageWithItsAthletesAndTactics() {
        val home = home()
        home.getMarketStatusFromChild()
        runLooperUntil { deliverBusEvents(); MarketRepositoryDiskImpl_.getInstance_(context).statusHeader != null }
        val open = home.show(MarketOpenFragment_.builder().build())

        runLooperUntil { deliverBusEvents(); open.childFragmentManager.fragments.any { it is MarketOpenListWithTeamFragment } }
        val teamPage = open.childFragmentManager.fragments.filterIsInstance<MarketOpenListWithTeamFragment>().single()
        val athletes = list(teamPage, R.id.fragment_market_open_list_with_team_recycler)
        runLooperUntil { deliverBusEvents(); (athletes.adapter?.itemCount ?: 0) > 0 && teamPage.spinner.adapter != null }

        assertEquals(12, athletes.adapter!!.itemCount)
        assertTrue(teamPage.spinner.adapter.count > 0)
        assertEquals(home.getString(R.string.fragment_market_open_title), home.title.toString())
    }

    /** A team with no athletes yet gets the page of the tactic's empty places to fill. */
    @Test
    fun theOpenMarketForATeamWithoutAthletesShowsThePlacesToFill() {
        val home = home()
        home.getMarketStatusFromChild()
        runLooperUntil { deliverBusEvents(); MarketRepositoryDiskImpl_.getInstance_(context).statusHeader != null }
        val elravex = Elravex_.getInstance_(context)
        homesTeam = elravex.myTeamVO
        seededTeam = true
        elravex.myTeamVO = ObjectMapper().readValue("""{"time": {"time_id": 1, "esquema_id": 3}, "atletas": [],
            "posicoes": {"1": {"id": 1, "nome": "Goleiro", "abreviacao": "gol"}, "2": {"id": 2, "nome": "Lateral", "abreviacao": "lat"},
            "3": {"id": 3, "nome": "Zagueiro", "abreviacao": "zag"}, "4": {"id": 4, "nome": "Meia", "abreviacao": "mei"},
            "5": {"id": 5, "nome": "Atacante", "abreviacao": "ata"}, "6": {"id": 6, "nome": "Técnico", "abreviacao": "tec"}}}""",
            MyTeamVO::class.java)
        val open = home.show(MarketOpenFragment_.builder().build())

        runLooperUntil { deliverBusEvents(); open.childFragmentManager.fragments.any { it is MarketOpenListWithoutTeamFragment } }
        val placesPage = open.childFragmentManager.fragments.filterIsInstance<MarketOpenListWithoutTeamFragment>().single()
        val places = list(placesPage, R.id.fragment_market_open_list_without_team_recycler)
        runLooperUntil { deliverBusEvents(); (places.adapter?.itemCount ?: 0) > 0 }

        assertTrue(places.adapter!!.itemCount > 0)
    }
}
