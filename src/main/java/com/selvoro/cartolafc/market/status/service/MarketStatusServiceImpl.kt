/*
 * Fetches the market status through the API and converts the response into the app's MarketStatus.
 */
package com.selvoro.cartolafc.market.status.service

import com.selvoro.cartolafc.api.market.status.MarketStatusServiceAPI
import com.selvoro.cartolafc.market.status.MarketStatus
import com.selvoro.cartolafc.retrofit.suspend
import java.io.IOException

class MarketStatusServiceImpl(private val api: MarketStatusServiceAPI) : MarketStatusService {

    @Throws(IOException::class)
    override suspend fun getStatus(): MarketStatus {
        // The response model goes through MarketStatusServiceMapper, which fills defaults for any
        // missing fields.
        return api.get().suspend().let { MarketStatusServiceMapper.from(it) }
    }
}
