/*
 * Fetches market status through the service and turns any thrown exception into a failure result
 * instead of letting it propagate.
 */
package com.selvoro.cartolafc.remoterepository.marketstatus

import com.github.kittinunf.result.coroutines.SuspendableResult

class MarketStatusRemoteRepository(private val service: MarketStatusService) {

    suspend fun getMarketStatus(): SuspendableResult<MarketStatusVO, Exception> {
        // await suspends until the response arrives or the request fails.
        return SuspendableResult.of { service.getMarketStatus().await() }
    }

}
