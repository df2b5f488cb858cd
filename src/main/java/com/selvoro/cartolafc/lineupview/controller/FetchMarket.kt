/*
 * Suspending LineUpController extension that returns the full market status from
 * marketStatusRepository as CachedData.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import app.competitions.model.MarketStatus

suspend fun LineUpController.fetchMarket(): CachedData<MarketStatus> {
    return marketStatusRepository.getFullStatus()
}
