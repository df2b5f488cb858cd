/*
 * On each market status value, chooses which header observers stay attached, sets whether the
 * header is enabled, and then hands the whole status to the header view.
 */
package com.selvoro.cartolafc.market.header.controller

import app.competitions.model.Status2
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import observable.ValueObserver

class MarketObserver(private val controller: HeaderController) : ValueObserver<Any?> {

    override fun onChanged(newValue: Any?) {
        // Throws if the value is not a CachedData, which stops the update before any subscription
        // changes.
        val data = (newValue as CachedData<Status2>).data

        val status = data.status

        controller.presenter2.apply {
            val closedMarket = controller.closedMarket
            val openMarket = controller.openMarket
            val resetRepository = controller.resetRepository

            when (status) {
                // Only the open line-up's price and funds and the reset feed the header here, and
                // the reset sets its enabled state.
                StatusEnum.OPEN -> {
                    closedMarket.observable.unsubscribe(controller.lineupClosedObserver)
                    openMarket.savedTacticState.subscribe(controller.lineUpOpenPriceObserver)
                    openMarket.tacticState.subscribe(controller.lineUpOpenRemainingFundsObserver)
                    resetRepository.observable.subscribe(controller.resetObserver)
                }

                // Only the closed line-up feeds the header here. Detaching the reset observer
                // stops its allowed flag from turning the header back on while it is disabled.
                StatusEnum.CLOSED -> {
                    closedMarket.observable.subscribe(controller.lineupClosedObserver)
                    openMarket.savedTacticState.unsubscribe(controller.lineUpOpenPriceObserver)
                    openMarket.tacticState.unsubscribe(controller.lineUpOpenRemainingFundsObserver)
                    resetRepository.observable.unsubscribe(controller.resetObserver)
                    setHeaderEnabled(false)
                }

                else -> {
                    controller.subscribeObservers()
                    setHeaderEnabled(false)
                }
            }

            // Runs after the subscription changes for every status, including OPEN, where the
            // enabled state is left to the reset observer.
            setHeaderState(data)
        }
    }
}
