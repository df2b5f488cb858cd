package com.selvoro.cartolafc.market.status.opened.marketcountdown.view

/**
 * What the market's countdown bar shows: the last 24 hours to the close (endTimeMillis, epoch ms),
 * the whole days left, or the market closed, in maintenance, or the game over.
 */
sealed class MarketCountDownState {
    data class CountDown(val endTimeMillis: Long) : MarketCountDownState()
    data class DaysRemaining(val days: Int) : MarketCountDownState()
    object Closed : MarketCountDownState()
    object GameOver : MarketCountDownState()
    object Maintenance : MarketCountDownState()
}
