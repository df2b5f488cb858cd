/*
 * Serves the most recently created leagues through a cache. Each fetch builds a CacheOptions with
 * a fixed id, a duration and the service call, then hands it to the cache's execute and returns
 * the CachedData that comes back.
 */
package com.selvoro.cartolafc.league.lastcreated.repository

import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.lastcreated.repository.model.LastCreatedLeague
import com.selvoro.cartolafc.league.lastcreated.repository.service.LastCreatedServiceImpl

internal class LastCreatedRepositoryImpl(
    private val service: LastCreatedServiceImpl,
    private val cache: CacheFlowImpl<List<LastCreatedLeague>>
) : LastCreatedLeagueRepository {

    override suspend fun fetchLastCreatedLeagues(): CachedData<List<LastCreatedLeague>> {
        // The service call is wrapped in a lambda rather than run here, so the network fetch
        // happens only if the cache invokes it.
        val options = CacheOptions(
            cacheId = "league_last_created_id_02",
            cacheDuration = 300000L,
            serviceCall = { service.fetchLastCreatedLeagues() }
        )
        return cache.execute(options)
    }
}
