/*
 * Provides the user's finished round-robin leagues through a cache. getFinishedLeagues passes
 * CacheFlowImpl a fixed key, an expiry and a loader lambda, and the network call lives inside that
 * lambda. Callers receive the CachedData wrapper the cache returns, not a bare list.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.finished.repository

import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.roundrobinleague.myleagues.finished.repository.service.MyFinishedRoundRobinLeaguesServiceImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague

internal class MyFinishedRoundRobinLeaguesRepositoryImpl(
    private val service: MyFinishedRoundRobinLeaguesServiceImpl,
    private val cache: CacheFlowImpl<List<RoundRobinLeague>>
) : FinishedRoundRobinLeaguesRepository {

    override suspend fun getFinishedLeagues(): CachedData<List<RoundRobinLeague>> =
        cache.execute(CacheOptions(MY_FINISHED_ROUND_ROBIN_LEAGUES_KEY,
            MY_FINISHED_ROUND_ROBIN_LEAGUES_EXPIRES_AFTER
        ) {
            // The lambda body runs only when the cache invokes it, so this call happens only if
            // and when the cache loads.
            service.getFinishedLeagues()
        })

    companion object {
        // Fixed entry name, so every call reads and writes the same cached list.
        private const val MY_FINISHED_ROUND_ROBIN_LEAGUES_KEY = "my_finished_round_robin_leagues"
        // 5 minutes in milliseconds
        private const val MY_FINISHED_ROUND_ROBIN_LEAGUES_EXPIRES_AFTER = 300_000L
    }
}
