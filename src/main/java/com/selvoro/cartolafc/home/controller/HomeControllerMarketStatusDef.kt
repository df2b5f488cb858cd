/*
 * Fetches the full market status from marketStatusRepository and returns it as cached data.
 */
package com.selvoro.cartolafc.home.controller

import com.selvoro.cartolafc.cache.CachedData
import app.competitions.model.MarketStatus

suspend fun HomeController.marketStatusDef(): CachedData<MarketStatus> {
    return marketStatusRepository.getFullStatus()
}
