/*
 * Exposes the market status repository's full status, wrapped in cached data, as a suspend
 * callable.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import app.competitions.model.MarketStatus

class MarketDef(private val controller: LineUpController) {

    suspend operator fun invoke(): CachedData<MarketStatus> {
        return controller.marketStatusRepository.getFullStatus()
    }

}
