/*
 * Suspending LineUpController extension that returns the full market status, wrapped in
 * CachedData, from marketStatusRepository.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import app.competitions.model.MarketStatus

suspend fun LineUpController.marketDef(): CachedData<MarketStatus> {
    return marketStatusRepository.getFullStatus()
}
