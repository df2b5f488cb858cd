/*
 * Serves the prized league list through a cache flow. fetchPrizedLeagues hands the cache a
 * CacheOptions whose serviceCall loads the list from the service. clearLeagues drops the entry
 * stored under the same id.
 */
package com.selvoro.cartolafc.brasavik.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.brasavik.repository.service.BrasaVikService
import com.selvoro.cartolafc.brasavik.repository.service.BrasaVikServiceImpl
import app.disclosure.BrasaVik

class BrasaVikRepositoryImpl(
    cacheFlow: CacheFlowImpl<List<BrasaVik>>,
    brasaVikService: BrasaVikServiceImpl
) : BrasaVikRepository {

    /**
     * Fields are typed as the interfaces, so the rest of the class relies only on CacheFlow and
     * BrasaVikService.
     */
    private val cacheFlow: CacheFlow<List<BrasaVik>> = cacheFlow
    private val brasaVikService: BrasaVikService = brasaVikService

    override suspend fun fetchPrizedLeagues(): CachedData<List<BrasaVik>> {
        // The service is wrapped in a lambda rather than called here, so the network is reached
        // only when the cache flow invokes serviceCall.
        val options = CacheOptions<List<BrasaVik>>(
            cacheId = "prized_league",
            cacheDuration = 300000L,
            serviceCall = { brasaVikService.fetchPrizedLeagues() }
        )

        return cacheFlow.execute(options)
    }

    override suspend fun clearLeagues() {
        // This id must stay equal to the cacheId used in fetchPrizedLeagues, or clearing would
        // leave the cached list in place.
        cacheFlow.clear("prized_league")
    }
}
