/*
 * Pushes each closed-market line-up output to the header. Score and price are shown only when at
 * least one athlete has a score, and are cleared to null otherwise. Pro status and total valuation
 * are passed on every time.
 */
package com.selvoro.cartolafc.market.header.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import observable.ValueObserver

class LineupClosedObserver(private val controller: HeaderController) : ValueObserver<Any?> {

    override fun onChanged(newValue: Any?) {
        val output = (newValue as CachedData<LineUpClosedMarketOutput>).data

        val empty = output.athletesWithScore.isEmpty()
        controller.presenter2.apply {
            setHeaderScore(if (empty) null else (output.score))
            setHeaderPrice(if (empty) null else (output.price))
            updateHeader(output.team?.isPro, output.totalValuation)
        }
    }
}
