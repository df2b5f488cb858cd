/*
 * Checks two dashboard presenters against the market status. header() builds a MarketStatus with
 * the given status and closing time, feeds it with no matches to DashboardHeaderPresenter and
 * returns the header state. The second test feeds MatchesDashboardPresenter an open market with
 * dated matches and reads its round card. Every time is relative to the current clock, so the
 * expected states rely on margins of an hour or a day.
 */
package com.selvoro.cartolafc.dashboard

import app.competitions.model.MarketStatus
import app.competitions.model.Status2
import app.dashboard.header.DashboardHeaderPresenter
import app.dashboard.matches.MatchesDashboardPresenter
import com.selvoro.cartolafc.matches.matches.repository.Club
import com.selvoro.cartolafc.matches.matches.repository.Crest
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.matches.matches.repository.MatchStatus
import com.selvoro.cartolafc.matches.matches.repository.Result
import com.selvoro.cartolafc.matches.matches.repository.Transmission
import com.selvoro.cartolafc.dashboard.header.view.MarketHeaderState
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

// The dashboard header and match card for the game-over, closed, open and maintenance market.
@RunWith(RobolectricTestRunner::class)
class DashboardHeaderStateTest {

    private fun header(status: StatusEnum, closingMillis: Long = 0L): MarketHeaderState? {
        // The closing time is given to Status2 in seconds, so the milliseconds are converted
        // first: 0 stays 0 for the statuses that don't count down.
        val marketStatus = MarketStatus(
            10, Status2(status, TimeUnit.MILLISECONDS.toSeconds(closingMillis), 0, 0, 0, 0, 0),
            0, 0, 2026, false, 0, 0L, false, "", "", false, null,
            0, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0, 0, 0, 0, 0, 0
        )
        val presenter = DashboardHeaderPresenter()
        presenter.onMatches(marketStatus, emptyList())
        return presenter.headerState.value
    }

    @Test
    fun eachMarketStatusGivesItsHeader() {
        val now = System.currentTimeMillis()
        val day = TimeUnit.DAYS.toMillis(1)
        assertEquals(MarketHeaderState.GameOverState, header(StatusEnum.GAME_OVER))
        assertEquals(MarketHeaderState.ClosedMarketState(0), header(StatusEnum.CLOSED))
        assertEquals(MarketHeaderState.MaintenanceState, header(StatusEnum.MAINTENANCE))
        // Whole days are counted down: ten days and an hour ahead still reads ten days.
        assertEquals(
            MarketHeaderState.OpenClosesAfterThisWeekState(10),
            header(StatusEnum.OPEN, now + 10 * day + TimeUnit.HOURS.toMillis(1))
        )
        // Three days and an hour ahead falls within the week. Only the state's class is compared,
        // since its contents depend on the clock.
        val thisWeek = header(StatusEnum.OPEN, now + 3 * day + TimeUnit.HOURS.toMillis(1))
        assertEquals(MarketHeaderState.OpenClosesThisWeekState::class, thisWeek!!::class)
    }

    @Test
    fun openMarketMatchCardSkipsPastMatchesAndKeepsFive() {
        // The match dates are written as text in this pattern in the default time zone, relative
        // to now.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val hour = TimeUnit.HOURS.toMillis(1)
        fun club(id: Int) = Club(id, "Clube $id", "C$id", id, Crest("crest$id", "", ""), "Clube $id", listOf(Result.VICTORY), null)
        fun match(id: Int, offset: Long) = Match(
            id, 1, club(id), club(id + 100), format.format(Date(System.currentTimeMillis() + offset)),
            "Estádio", true, Transmission("tv", ""), 10, MatchStatus.CREATED
        )
        // Match 1 began two hours ago; matches 2 to 7 fall 2 to 7 days ahead, six in all. Dropping
        // the past one and keeping five leaves 2 through 6.
        val matches = listOf(match(1, -2 * hour)) + (2..7).map { match(it, it * 24 * hour) }
        val presenter = MatchesDashboardPresenter()
        presenter.onMarketStatus(StatusEnum.OPEN, 10, matches)
        val card = presenter.publishRound.value!!
        assertEquals("JOGOS DA RODADA 10", card.title)
        assertEquals(listOf(2, 3, 4, 5, 6), card.matches.map { it.id })
        // The home club of match 2 is club(2), and its abbreviation "C2" is what the card shows as
        // the name. The transmission "tv" comes out as "TV".
        assertEquals("C2", card.matches[0].houseClub.name)
        assertEquals("TV", card.matches[0].externalUrlText)
        // A round with only past matches publishes no card.
        presenter.onMarketStatus(StatusEnum.OPEN, 10, listOf(match(1, -2 * hour)))
        assertEquals(null, presenter.publishRound.value)
    }
}
