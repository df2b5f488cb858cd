/*
 * Loads the express contest list through a cache. loadContests describes the request as
 * CacheOptions: a cache id, a lifetime and a lambda that calls the service. It passes these to the
 * cache's execute and returns the resulting CachedData.
 */
package com.selvoro.cartolafc.dashboard.alvolin.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.dashboard.alvolin.repository.service.ExpressContestServiceImpl
import com.selvoro.cartolafc.dashboard.alvolin.repository.service.AlvoLinService
import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel

internal class ExpressContestRepositoryImpl(
    cache: CacheFlowImpl<List<ItemExpressContestViewModel>>,
    service: ExpressContestServiceImpl
) : AlvoLinRepository {

    /**
     * Held as interfaces so the rest of the class depends only on CacheFlow and
     * AlvoLinService.
     */
    private val cache: CacheFlow<List<ItemExpressContestViewModel>> = cache
    private val service: AlvoLinService = service

    override suspend fun loadContests(): CachedData<List<ItemExpressContestViewModel>> {
        // The cacheDuration is 5 * 60 * 1000L = 300000, which is five minutes if read as
        // milliseconds. The serviceCall lambda is only built here, so no network call happens yet.
        val cacheOptions = CacheOptions(
            cacheId = "gameover_express_contest",
            cacheDuration = 5 * 60 * 1000L,
            serviceCall = {
                service.fetchContests()
            }
        )

        // The service is reached only through the lambda above, so whether it runs is left to
        // execute.
        return cache.execute(cacheOptions)
    }

}
