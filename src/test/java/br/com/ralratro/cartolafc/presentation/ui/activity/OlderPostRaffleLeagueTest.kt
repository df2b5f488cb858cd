/*
 * Checks the post-raffle knockout league in two ways. One test starts the activity by intent and
 * waits on the looper for its data view, header, round pager and arrows. The other skips the
 * screen and hands a scored-athletes event straight to the league service, then reads the partials
 * it wrote back into the league object. The service test reads the league from a stub file on disk
 * and sets its phase type so the market counts as closed.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.domain.PostRaffleLeagueLeagueServiceImpl_
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO
import br.com.ralratro.cartolafc.model.entities.ScoredAthletesVO
import br.com.ralratro.cartolafc.model.entities.ScoredVO
import br.com.ralratro.cartolafc.model.event.ScoredAthletesFromLeagueRecovered
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.Duration
import testsupport.runLooperUntil

/**
 * The older knockout league after its raffle, by intent (nothing in the running program opens it), on the stand-in's
 * `mata-mata-dos-amigos` (four teams, its rounds drawn from the first round to the final) with the market open.
 */
@RunWith(RobolectricTestRunner::class)
class OlderPostRaffleLeagueTest {

    /**
     * A getter, so each use fetches the application context of the test that is running.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun aRaffledKnockoutShowsItsOwnerAndARoundPageEachAndTheArrowGoesToTheNextRound() {
        val controller = Robolectric.buildActivity(PostRaffleLeagueActivity_::class.java,
            PostRaffleLeagueActivity_.intent(context).slug("mata-mata-dos-amigos").get()).setup()
        val screen = controller.get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        // The data view turns visible only once the league has loaded, so asserting before this
        // wait would race the load.
        runLooperUntil(Duration.ofMillis(100)) {
            screen.findViewById<View>(R.id.activity_league_post_raffle_league_content_data).visibility == View.VISIBLE
        }
        assertEquals("Mata-mata dos Amigos", text(R.id.view_league_raffle_header_textview_name))
        assertEquals("Ana", text(R.id.view_league_raffle_header_textview_user_name))
        val pager = screen.findViewById<ViewPager>(R.id.activity_post_raffle_league_pager)
        // The adapter has one page per round; the stub league yields five round pages.
        assertEquals(5, pager.adapter!!.count)
        // The phase label is filled after the page binds, which can come later than the data view,
        // hence a second wait.
        runLooperUntil(Duration.ofMillis(100)) { text(R.id.view_league_pos_raffle_textview_phase).isNotEmpty() }
        assertEquals(screen.getString(R.string.league_type_first_round), text(R.id.view_league_pos_raffle_textview_phase))
        // The first page has no earlier round, so the left arrow is gone; after moving to page 1
        // it must be visible.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.view_league_pos_raffle_left_arrow).visibility)

        // The click goes to the arrow's container layout. The pager's move is waited on before the
        // next phase label is read.
        screen.findViewById<View>(R.id.view_league_pos_raffle_right_arrow_linearlayout).performClick()
        runLooperUntil(Duration.ofMillis(100)) { pager.currentItem == 1 }
        assertEquals(screen.getString(R.string.league_type_eighth_finals), text(R.id.view_league_pos_raffle_textview_phase))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.view_league_pos_raffle_left_arrow).visibility)
        controller.pause().stop().destroy()
    }

    /** With the market closed the league waits for its teams' athletes and the scored ones before it shows. */
    @Test
    fun aClosedMarketGivesEachTeamItsPartialAndMarksTheCurrentRoundsKeysPartial() {
        // The path is relative, so it resolves against the working directory, and the test must
        // run where stubs/ is reachable.
        val league = ObjectMapper().readValue(File("stubs/data/auth/liga/mata-mata-dos-amigos.json"), LeaguePosRaffleVO::class.java)
        // Sets the phase type that this test treats as a closed market, before the service sees
        // the league.
        league.leagueVO.phaseType = "S"
        // Builds an athlete with only an id and scored points. Null points are allowed, and team 2
        // is given only such an athlete.
        fun athlete(id: Int, points: Double?) = AthleteVO().apply { athleteId = id; pointsNumScored = points }
        val scored = ScoredVO().apply {
            scoredAthletesVO = ScoredAthletesVO().apply { athleteVOList = listOf(athlete(10, 5.5), athlete(11, 2.0), athlete(20, null)) }
        }
        // Calls the service's event handler directly with the league, a map from team id key to
        // that team's athlete ids, and the scored list. No network or bus is involved, and the
        // results are written into the league object passed in.
        PostRaffleLeagueLeagueServiceImpl_.getInstance_(context).onScoredAthletesFromLeagueRecovered(
            ScoredAthletesFromLeagueRecovered(league, mapOf("1" to listOf(10, 11), "2" to listOf(20)), scored))

        val teams = league.teamVOList.associateBy { it.teamId }
        // Team 1 holds athletes 10 and 11, so 5.5 + 2.0 = 7.5, and both count as scored, which
        // gives 2.
        assertEquals(7.5, teams.getValue(1).teamPartial!!, 0.001)
        assertEquals(2, teams.getValue(1).scoredAthletes)
        // Team 2's only athlete has null points, so its partial stays null rather than 0.
        assertNull(teams.getValue(2).teamPartial)
        val rounds = league.knockoutKeysVO.knStringListMap
        // Every key of round 4 must be marked partial and no key of round 3; currentItem must come
        // out as 3 for this stub league.
        assertTrue(rounds.getValue(4).all { it.isContentPartial })
        assertFalse(rounds.getValue(3).any { it.isContentPartial })
        assertEquals(3, league.currentItem)
    }
}
