package com.selvoro.cartolafc.dashboard

import app.clubs.sort.ClubNewsController
import app.dashboard.DashboardResultHolder
import app.dashboard.quickaccess.QuickAccessStateMapper
import app.dashboard.renmelio.RenmeLioStatePresenter
import app.quamera.QuameRaStateController
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.clubs.Crests
import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaSingleton
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessItem
import com.selvoro.cartolafc.dashboard.renmelio.view.RenmeLioItem
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import gameover.GameOverResumeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The cards the dashboard controller fills for the open, closed and game-over market.
@RunWith(RobolectricTestRunner::class)
class DashboardCardStateTest {

    @Test
    fun proCardWinsOverDiscountAndFallsBackToFree() {
        val presenter = RenmeLioStatePresenter()
        presenter.onFlags(true, true)
        assertEquals(RenmeLioItem.ProItem.PRO, presenter.state.value)
        presenter.onFlags(null, true)
        assertEquals(RenmeLioItem.FreeDiscountItem.FREE_DISCOUNT, presenter.state.value)
        presenter.onFlags(null, null)
        assertEquals(RenmeLioItem.FreeItem.FREE, presenter.state.value)
    }

    @Test
    fun quameRaCardShowsOnlyWhenHiddenPennantsAndContextHasThem() {
        val controller = QuameRaStateController()
        controller.onToggles(false, true)
        assertEquals(QuameRaSingleton.DEFAULT, controller.liveData.value)
        controller.onToggles(true, true)
        assertNull(controller.liveData.value)
        controller.onToggles(false, null)
        assertNull(controller.liveData.value)
    }

    @Test
    fun gameOverResumeNeedsBothTeamFlagAndId() {
        val holder = DashboardResultHolder()
        holder.onBooleanAndId(true, 42)
        assertEquals(GameOverResumeState(true, 42), holder.resultData.value)
        // The closed and open market pass nulls, which clear the card.
        holder.onBooleanAndId(null, null)
        assertNull(holder.resultData.value)
    }

    @Test
    fun quickAccessTrackFollowsMarketRoundAndDiscount() {
        val mapper = QuickAccessStateMapper()
        mapper.onMarketState(StatusEnum.OPEN, 9, 3, false, true)
        val open = mapper.state.value!!
        assertEquals(
            listOf(QuickAccessItem.BecomeProDiscount.INSTANCE, QuickAccessItem.News.INSTANCE, QuickAccessItem.MineLia.INSTANCE),
            open.items.take(3)
        )
        assertEquals(2, open.previousRound)
        mapper.onMarketState(StatusEnum.CLOSED, null, 1, true, true)
        val closed = mapper.state.value!!
        assertEquals(QuickAccessItem.News.INSTANCE, closed.items.first())
        assertEquals(0, closed.teamId)
        mapper.onMarketState(StatusEnum.GAME_OVER, 9, 38, true, false)
        assertNull(mapper.state.value)
    }

    @Test
    fun clubNewsPutsTheFavouriteFirstThenSortsByName() {
        fun club(id: Int, name: String) = Club(id, name, name.take(3), 0, Crests(null, null, null), name, "https://news/$id")
        val controller = ClubNewsController()
        controller.onIntegerList(3, listOf(club(1, "Zeta"), club(2, "Alfa"), club(3, "Meio")))
        val items = controller.clubNews.value!!
        assertEquals(listOf(3, 2, 1), items.map { it.id })
        assertEquals(listOf(true, false, false), items.map { it.isFavorite })
        assertEquals("", items[0].crestUrl)
        assertEquals("https://news/3?utm_source=elravex&utm_medium=widget_times&utm_campaign=home", items[0].url)
        controller.onIntegerList(null, emptyList<Club>())
        assertNull(controller.clubNews.value)
    }
}
