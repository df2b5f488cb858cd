/*
 * Wraps the status service's fetch in cache options under a fixed key and expiry, and returns
 * whatever CachedData the cache flow produces from them.
 */
package com.selvoro.cartolafc.dalsario.repository

import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.dalsario.repository.service.StatusServiceImpl
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData

class StatusRepositoryImpl(cacheFlow: CacheFlowImpl<List<Status>>,
                           statusService: StatusServiceImpl) : StatusRepository {
    /**
     * Both dependencies are kept as their interface types, so this class relies only on what
     * CacheFlow and StatusListSource declare.
     */
    private val cacheFlow: CacheFlow<List<Status>> = cacheFlow
    private val statusService: StatusListSource = statusService

    override suspend fun fetchStatuses(): CachedData<List<Status>> {
        // Statuses are cached under "status" for one day
        val options = CacheOptions("status", 86400000L) {
            statusService.fetchStatusList()
        }
        return cacheFlow.execute(options)
    }
}
