/*
 * Serves the starter and substitute athlete lists by handing cacheFlow.execute a CacheOptions with
 * a key prefix, a duration and a lambda that calls the service. The result comes back wrapped in
 * CachedData.
 */
package com.selvoro.cartolafc.fantasy.misario.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.fantasy.misario.repository.service.MisaRioService
import com.selvoro.cartolafc.fantasy.misario.repository.service.MisaRioServiceImpl
import java.util.concurrent.TimeUnit
import app.misario.MisaRioAthlete

class MisaRioRepositoryImpl(
    cacheFlow: CacheFlowImpl<List<MisaRioAthlete>>,
    service: MisaRioServiceImpl
) : MisaRioRepository {

    /**
     * The constructor takes concrete implementations, but these fields are typed as interfaces, so
     * the rest of the class depends only on CacheFlow and MisaRioService.
     */
    private val cacheFlow: CacheFlow<List<MisaRioAthlete>> = cacheFlow
    private val service: MisaRioService = service

    override suspend fun getStarter(): CachedData<List<MisaRioAthlete>> {
        val keyPrefix = "most_picked_starter"
        // One minute, which is 60000 milliseconds.
        val cacheDuration = TimeUnit.MINUTES.toMillis(1)
        return cacheFlow.execute(CacheOptions(keyPrefix, cacheDuration) {
            service.getStarter()
        })
    }

    override suspend fun getSubstitutes(): CachedData<List<MisaRioAthlete>> {
        // This prefix differs from getStarter's, so the two lists use separate keys.
        val keyPrefix = "most_picked_substitutes"
        val cacheDuration = TimeUnit.MINUTES.toMillis(1)
        return cacheFlow.execute(CacheOptions(keyPrefix, cacheDuration) {
            service.getSubstitutes()
        })
    }
}
