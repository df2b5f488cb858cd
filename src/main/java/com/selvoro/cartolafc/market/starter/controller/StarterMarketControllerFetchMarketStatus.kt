/*
 * Suspends while marketStatusRepository supplies the full market status, wrapped in CachedData,
 * for the controller.
 */
package com.selvoro.cartolafc.market.starter.controller

import com.selvoro.cartolafc.cache.CachedData
import app.competitions.model.MarketStatus

internal suspend fun StarterMarketController.fetchMarketStatus(): CachedData<MarketStatus> {
    return marketStatusRepository.getFullStatus()
}
