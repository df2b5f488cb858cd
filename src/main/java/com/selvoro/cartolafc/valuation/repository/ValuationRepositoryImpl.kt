/*
 * Serves athlete valuations by passing fixed cache options to the cache flow, with the service
 * fetch supplied as the call the cache can make.
 */
package com.selvoro.cartolafc.valuation.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.valuation.repository.service.ValuationService
import com.selvoro.cartolafc.valuation.repository.service.ValuationServiceImpl
import java.io.IOException

class ValuationRepositoryImpl(
    cache: CacheFlowImpl<Map<Int, Double>>,
    service: ValuationServiceImpl
) : ValuationRepository {

    /**
     * The constructor takes concrete types, but the fields keep only the interfaces.
     */
    private val cache: CacheFlow<Map<Int, Double>> = cache

    private val service: ValuationService = service

    @Throws(IOException::class)
    override suspend fun getValuation(): CachedData<Map<Int, Double>> {
        // The options are built fresh on every call, and the fetch is wrapped in a lambda, so it
        // runs only if the cache invokes it.
        val options = CacheOptions(
            cacheId = "valuation_athlete",
            // Five minutes
            cacheDuration = 300_000L,
            serviceCall = { service.fetchClubValuations() }
        )

        return cache.execute(options)
    }
}
