package com.selvoro.cartolafc.market.status.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.market.status.MarketStatus
import java.io.IOException

interface MarketStatusService {

    @Throws(IOException::class)
    suspend fun getStatus(): MarketStatus

    companion object Factory {
        /**
         * Each call builds a new implementation over the API returned by ElravexAPI.
         */
        fun make(): MarketStatusService {
            return MarketStatusServiceImpl(
                    ElravexAPI.marketStatusServiceAPI)
        }
    }
}
