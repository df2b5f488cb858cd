package com.selvoro.cartolafc.widget.market.status.controller

import com.selvoro.core.launchInScope
import java.io.IOException

internal class FetchItems(private val controller: MarketStatusWidgetController) {

    // Loads the market status, then the round it points to; an I/O failure yields no result.
    suspend operator fun invoke(): MarketStatusWidgetControllerResult? {
        val marketStatusDeferred = controller.launchInScope {
            controller.marketRepository.getFullStatus()
        }

        // Only IOException is turned into null; any other failure from either call reaches the
        // caller.
        return try {
            val marketStatus = marketStatusDeferred.await().data
            // Awaiting the already completed deferred again returns the same status without
            // fetching it a second time.
            val round = controller.roundRepository.getRound(marketStatusDeferred.await().data.currentRound)
            MarketStatusWidgetControllerResult(marketStatus, round)
        } catch (exception: IOException) {
            return null
        }
    }
}
