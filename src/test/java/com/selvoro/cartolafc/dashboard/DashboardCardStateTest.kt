package com.selvoro.cartolafc.dashboard

import app.dashboard.DashboardResultHolder
import app.dashboard.renmelio.RenmeLioStatePresenter
import app.quamera.QuameRaStateController
import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaSingleton
import com.selvoro.cartolafc.dashboard.renmelio.view.RenmeLioItem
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
}
