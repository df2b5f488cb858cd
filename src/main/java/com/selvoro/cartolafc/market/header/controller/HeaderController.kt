/*
 * Connects a market header view to the closed line-up, the open line-up and the patrimony reset
 * through five observer objects, each of which calls back into the header view held in presenter2.
 * subscribeObservers attaches four of them and clear detaches the same four. MarketObserver,
 * reacting to market status, decides which of the four stay attached. Builder takes the shared
 * repository and line-up instances, and its presenter must be set before build or the lateinit
 * read throws.
 */
package com.selvoro.cartolafc.market.header.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarket
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.reset.repository.PatrimonyResetRepository
import observable.ObservableValue
import observable.ValueObserver

class HeaderController(
    val presenter: MarketStatusRepository,
    val presenter2: MarketHeaderView,
    val closedMarket: LineUpClosedMarket,
    val openMarket: LineUpOpenMarket,
    val resetRepository: PatrimonyResetRepository
) : ViewModel() {

    /**
     * Each observer is created once and then reused, so unsubscribe removes the very instance that
     * subscribe added.
     */
    val marketObserver by lazy { MarketObserver(this) }
    val lineupClosedObserver by lazy { LineupClosedObserver(this) }
    val lineUpOpenPriceObserver by lazy { PriceObserver(this) }
    val lineUpOpenRemainingFundsObserver by lazy { RemainingFundsObserver(this) }
    val resetObserver by lazy { ResetObserver(this) }

    fun subscribeObservers() {
        closedMarket.observable.subscribe(lineupClosedObserver)
        openMarket.savedTacticState.subscribe(lineUpOpenPriceObserver)
        openMarket.tacticState.subscribe(lineUpOpenRemainingFundsObserver)
        resetRepository.observable.subscribe(resetObserver)
    }

    /**
     * Detaches every lineup and reset observer that subscribeObservers attaches.
     */
    fun clear() {
        closedMarket.observable.unsubscribe(lineupClosedObserver)
        openMarket.savedTacticState.unsubscribe(lineUpOpenPriceObserver)
        openMarket.tacticState.unsubscribe(lineUpOpenRemainingFundsObserver)
        resetRepository.observable.unsubscribe(resetObserver)
    }

    class Builder {
        lateinit var presenter: MarketHeaderView
        /**
         * These instances are fetched when the Builder is created, not when build runs.
         */
        val closedMarket = LineUpClosedMarket.getInstance()
        val openMarket = LineUpOpenMarket.getInstance()

        fun build() = HeaderController(
            MarketStatusRepository.getInstance(),
            presenter,
            closedMarket,
            openMarket,
            PatrimonyResetRepository.PatrimonyResetRepositoryProvider.getInstance()
        )
    }
}

// The header's observers take any value and cast it to what their observable holds.
@Suppress("UNCHECKED_CAST")
internal fun <T> ObservableValue<T>.subscribe(observer: ValueObserver<Any?>) = addObserver(observer as ValueObserver<T>)

/**
 * Generics are erased at runtime, so this cast never fails here. A value of the wrong type only
 * shows up later, when the observer casts it in onChanged.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ObservableValue<T>.unsubscribe(observer: ValueObserver<Any?>) = removeObserver(observer as ValueObserver<T>)
