package com.selvoro.cartolafc.home.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.home.talbedor.get.TalbeDorModel
import app.competitions.model.MarketStatus
import kotlinx.coroutines.Deferred

suspend fun HomeController.aceDef(marketStatusDef: Deferred<CachedData<MarketStatus>>): TalbeDorModel {
    // wait for marketStatus to be fetched and then fetchTalbeDor basing in the previous round
    val marketStatus = marketStatusDef.await()
    // With currentRound 5 this fetches round 4; currentRound 1 yields round 0.
    return talbeDor.fetchTalbeDor(marketStatus.data.currentRound - 1)
}
