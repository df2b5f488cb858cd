package com.selvoro.cartolafc.dashboard

import app.competitions.model.MarketStatus
import app.competitions.model.Status2
import app.dashboard.header.DashboardHeaderPresenter
import com.selvoro.cartolafc.dashboard.header.view.MarketHeaderState
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

// The dashboard header for the game-over, closed, open and maintenance market.
@RunWith(RobolectricTestRunner::class)
class DashboardHeaderStateTest {

    private fun header(status: StatusEnum, closingMillis: Long = 0L): MarketHeaderState? {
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
        val thisWeek = header(StatusEnum.OPEN, now + 3 * day + TimeUnit.HOURS.toMillis(1))
        assertEquals(MarketHeaderState.OpenClosesThisWeekState::class, thisWeek!!::class)
    }
}
