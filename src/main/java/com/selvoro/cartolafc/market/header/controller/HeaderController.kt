package com.selvoro.cartolafc.market.header.controller

import androidx.lifecycle.V_2
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarket
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.reset.repository.PatrimonyResetRepository

class HeaderController(
    val presenter: MarketStatusRepository,
    val presenter2: MarketHeaderView,
    val closedMarket: LineUpClosedMarket,
    val openMarket: LineUpOpenMarket,
    val resetRepository: PatrimonyResetRepository
) : V_2() {

    /**
     * Each observer is created once and reused, so an unsubscribe call removes the same instance
     * that an earlier subscribe added.
     */
    val marketObserver by lazy { MarketObserver(this) }
    val lineupClosedObserver by lazy { LineupClosedObserver(this) }
    val lineUpOpenPriceObserver by lazy { PriceObserver(this) }
    val lineUpOpenRemainingFundsObserver by lazy { RemainingFundsObserver(this) }
    val resetObserver by lazy { ResetObserver(this) }

    /**
     * Attaches every lineup and reset observer; the market observer is not part of this set.
     */
    fun subscribeObservers() {
        closedMarket.observable.subscribe(lineupClosedObserver)
        openMarket.savedTacticState.subscribe(lineUpOpenPriceObserver)
        openMarket.tacticState.subscribe(lineUpOpenRemainingFundsObserver)
        resetRepository.observable.subscribe(resetObserver)
    }

    class Builder {
        /**
         * Must be set before build(), or reading it throws UninitializedPropertyAccessException.
         */
        lateinit var presenter: MarketHeaderView
        val closedMarket = LineUpClosedMarket.getInstance()
        val openMarket = LineUpOpenMarket.getInstance()

        fun build() = HeaderController(
            MarketStatusRepository.getInstance(),
            presenter,
            closedMarket,
            openMarket,
            PatrimonyResetRepository.getInstance()
        )
    }
}
