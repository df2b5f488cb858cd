/*
 * Serves the express contest list through a cache: fetchAlvoLin builds a CacheRequest with a fixed
 * key, a lifetime and a fetch lambda, and hands it to cache.get. The lambda calls the service only
 * when the cache invokes it.
 */
package com.selvoro.cartolafc.dashboard.gameover.alvolin.repository

import com.selvoro.cartolafc.cache.Cache
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheRequest
import com.selvoro.cartolafc.cache.CacheResult
import com.selvoro.cartolafc.dashboard.gameover.alvolin.ExpressContest
import com.selvoro.cartolafc.dashboard.gameover.alvolin.repository.service.ExpressContestService
import com.selvoro.cartolafc.dashboard.gameover.alvolin.repository.service.ExpressContestServiceImpl

internal class ExpressContestRepositoryImpl(
    cache: CacheFlowImpl<List<ExpressContest>>,
    service: ExpressContestServiceImpl,
) : ExpressContestRepository {

    /**
     * The constructor takes concrete implementations but stores them as their interfaces, so the
     * rest of the class uses only interface methods.
     */
    private val cache: Cache<List<ExpressContest>> = cache
    private val service: ExpressContestService = service

    override suspend fun fetchAlvoLin(): CacheResult<List<ExpressContest>> {
        // The lifetime is in milliseconds: 5 * 60 * 1000 = 300000, which is five minutes.
        val request = CacheRequest(
            key = "gameover_express_contest",
            ttlInMill = 5 * 60 * 1000L,
            fetch = { service.fetchAlvoLin() }
        )
        return cache.get(request)
    }
}
