/*
 * Starts each older screen with Robolectric from the same intent or extras its opener builds, then
 * checks its title, list contents or view visibility. Screens that load asynchronously are driven
 * through runLooperUntil, whose condition calls deliverBusEvents on every pass so that posted bus
 * events reach the screen before the check is repeated. Two tests write to the shared Elravex_
 * instance, and they must do so before setup() runs the activity's lifecycle, because the screen
 * reads those fields as it starts.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.ReportVO
import br.com.ralratro.cartolafc.model.entities.TacticVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.presentation.ui.fragment.LineUpFragment
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.deliverBusEvents
import testsupport.runLooperUntil
import testsupport.trackedPages
import testsupport.viewTexts

/**
 * Older screens that the older home and its fragments open (the market's matches, the line-up's scored athletes, its
 * market and its sell-to-change-tactics screen, the dashboard's reports, the home's post-round), each started with the
 * intent its opener builds.
 */
@RunWith(RobolectricTestRunner::class)
class OlderScreensFromFragmentsTest {

    /**
     * A getter rather than a stored value, so each use asks ApplicationProvider again instead of
     * keeping a context from construction time.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun theRoundsMatchesListTheStandInsMatches() {
        // The round passed here, 5, is also the argument the title assertion formats, so changing
        // one means changing the other.
        val intent = MatchesActivity_.intent(context).extra("CURRENT_ROUND", 5).extra("MARKET_STATUS", 1).get()

        val screen = Robolectric.buildActivity(MatchesActivity_::class.java, intent).setup().get()
        // Waits until some view text contains "Maracana", meaning the matches have arrived through
        // the bus and been bound.
        runLooperUntil { deliverBusEvents(); viewTexts(screen.window.decorView).any { "Maracana" in it } }

        assertEquals(screen.getString(R.string.activity_matches_title, 5), screen.supportActionBar?.title)
        assertTrue(viewTexts(screen.window.decorView).any { "Maracana" in it })
        // A hidden error view shows the load succeeded, not just that some text happened to match.
        assertEquals(View.GONE, screen.customErrorView.visibility)
    }

    @Test
    fun theScoredAthletesShowTheirTitle() {
        val screen = Robolectric.buildActivity(ScoredAthletesActivity_::class.java,
            ScoredAthletesActivity_.intent(context).get()).setup().get()

        // No looper wait is needed, because the toolbar title is already set once setup() has run
        // the lifecycle.
        assertEquals(screen.getString(R.string.menu_line_up_scored_athletes), screen.customViewToolbar.titleText)
    }

    /** The 5-4-1 (one forward) with two forwards on the team: the forwards' section, one of the two to sell. */
    @Test
    fun sellingForANewTacticListsTheSurplusForwards() {
        // Two athletes with positionId 5, the forwards, are stored on the shared instance before
        // the screen exists so that it reads them on start.
        Elravex_.getInstance_(context).partialAthleteList =
            listOf("Pedro", "Gabigol").map { AthleteVO().apply { nickname = it; positionId = 5 } }
        // Jackson maps the Portuguese JSON keys; "ata": 1 allows one forward, so with two on the
        // team 2 − 1 = 1 must be sold.
        val tactic = ObjectMapper().readValue(
            """{"esquema_id": 7, "nome": "5-4-1", "posicoes": {"ata": 1, "gol": 1, "lat": 2, "mei": 4, "tec": 1, "zag": 3}}""",
            TacticVO::class.java)
        val intent = SellPlayerActivity_.intent(context).extra(LineUpFragment.EXTRA_TACTIC, tactic).get()

        val screen = Robolectric.buildActivity(SellPlayerActivity_::class.java, intent).setup().get()
        // sectionAthleteVOS is null until the adapter is filled, hence the comparison with true
        // instead of a plain call.
        runLooperUntil { deliverBusEvents(); screen.sellPlayerAdapter.sectionAthleteVOS?.isNotEmpty() == true }

        assertEquals(1, screen.sellPlayerAdapter.sectionAthleteVOS.size)
        // One section, the forwards, with a total of 1: two forwards on the team against one slot
        // in the 5-4-1.
        assertEquals(1, screen.totalAthleteToBeSold)
    }

    @Test
    fun theDashboardsReportsShowEachReport() {
        // arrayListOf gives a java.util.ArrayList, which is Serializable, so putExtra can carry
        // it; this screen is built with a plain Intent, not a generated builder.
        val reports = arrayListOf(ReportVO(title = "Mercado aberto", description = "Escale seu time até sábado", type = "aviso"))
        val intent = Intent(context, ReportsActivity::class.java).putExtra(ReportsActivity.EXTRA_REPORT, reports)

        val screen = Robolectric.buildActivity(ReportsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.activity_reports_recycler_view)!!

        // One report passed in, so exactly one adapter row.
        assertEquals(1, list.adapter?.itemCount)
        // containsAll needs exact matches, so the title and the description must each be a whole
        // view text.
        assertTrue(viewTexts(screen.window.decorView).containsAll(listOf("Mercado aberto", "Escale seu time até sábado")))
    }

    /** As the scored athletes' list opens a row's athlete (type 3030: no chart). */
    @Test
    fun anAthletesDetailsAreTitledWithItsNickname() {
        trackedPages()
        val athlete = AthleteVO().apply { athleteId = 68952; nickname = "Pedro"; name = "Pedro Guilherme"; positionId = 5 }
        val intent = AthleteDetailsActivity_.intent(context).extra("EXTRA_ATHLETE", athlete).extra("EXTRA_ATHLETE_TYPE", 3030).get()

        val screen = Robolectric.buildActivity(AthleteDetailsActivity_::class.java, intent).setup().get()

        // The title uses the nickname "Pedro", not the full name "Pedro Guilherme".
        assertEquals("Pedro", screen.supportActionBar?.title)
    }

    /** As the line-up opens the market for a position: the forwards' market lists the stand-in's forward. */
    @Test
    fun theMarketForAPositionListsItsAthletes() {
        trackedPages()
        val elravex = Elravex_.getInstance_(context)
        // The team is set before the screen is built, because the market reads it while starting.
        elravex.myTeamVO = MyTeamVO(TeamVO().apply { teamId = 1; teamName = "Ana FC" })
        // Replaces whatever an earlier test left in partialAthleteList, such as the two forwards
        // above, with an empty list.
        elravex.partialAthleteList = listOf()
        val intent = MarketActivity_.intent(context).extra("POSITION_ID", 5).extra("POSITION_NAME", "Atacante")
            .extra("REMAINING_POSITIONS", arrayListOf(5)).get()

        val screen = Robolectric.buildActivity(MarketActivity_::class.java, intent).setup().get()
        runLooperUntil { deliverBusEvents(); "Pedro" in viewTexts(screen.window.decorView) }

        // Cleared after the wait and before the assertions, so a failed assertion doesn't leave
        // this team on the shared instance for later tests.
        elravex.myTeamVO = null
        // The title is the market label formatted with the position name passed as
        // "POSITION_NAME".
        assertEquals(screen.getString(R.string.activity_market_label, "Atacante"), screen.title.toString())
        // The message argument prints every view text when the assertion fails.
        assertTrue(viewTexts(screen.window.decorView).toString(), "Pedro" in viewTexts(screen.window.decorView))
    }

    /** As the older home opens the post-round with the user's team: a team with no team data shows the empty state. */
    @Test
    fun thePostRoundOfATeamWithoutDataIsEmpty() {
        // A bare MyTeamVO with no team data inside, which is what should lead to the empty state.
        val intent = MineLiaActivity_.intent(context).extra("extra_my_team", MyTeamVO()).get()

        val screen = Robolectric.buildActivity(MineLiaActivity_::class.java, intent).setup().get()
        runLooperUntil { deliverBusEvents(); screen.customEmptyView.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, screen.customEmptyView.visibility)
        // The error view staying hidden tells the empty state apart from a failed load.
        assertEquals(View.GONE, screen.customErrorView.visibility)
    }
}
