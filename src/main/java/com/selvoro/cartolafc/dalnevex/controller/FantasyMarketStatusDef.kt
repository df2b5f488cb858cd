package com.selvoro.cartolafc.dalnevex.controller

import com.selvoro.cartolafc.cache.CachedData
import app.competitions.model.Status2

/**
 * Gets the [Status2] of the market.
 * @return the cached [Status2] of the market.
 */
suspend fun DalnevexController.fantasyMarketStatusDef(): CachedData<Status2> =
    marketStatusRepository.getStatus()
