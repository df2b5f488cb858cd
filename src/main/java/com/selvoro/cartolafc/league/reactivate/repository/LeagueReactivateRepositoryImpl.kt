/*
 * Sits between the league reactivation service and two caches. The reactivatable list is read
 * through the cache flow under the key "reactivate_leagues", with the service call as the loader.
 * Both mutations call the service first and then invalidate, which calls accept on the leagues
 * repository and clears that cache key so later reads are not served the old list.
 */
package com.selvoro.cartolafc.league.reactivate.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.cartolafc.league.reactivate.repository.service.LeagueReactivateServiceImpl
import com.selvoro.cartolafc.league.reactivate.repository.service.LeagueReactivationService
import java.io.IOException

class LeagueReactivateRepositoryImpl(
    service: LeagueReactivateServiceImpl,
    myLeaguesRepository: MyLeaguesRepositoryImpl,
    cacheFlow: CacheFlowImpl<List<League>>
) : LeagueReactivationRepository {

    private val service: LeagueReactivationService = service
    private val myLeaguesRepository: LeagueRepository = myLeaguesRepository
    private val cacheFlow: CacheFlow<List<League>> = cacheFlow

    @Throws(IOException::class)
    override suspend fun fetchReactivatableLeagues(): CachedData<List<League>> {
        // kept for five minutes
        val cacheOptions = CacheOptions("reactivate_leagues", 300000L) {
            // Passed to the cache flow as the loader for this key, not called directly here.
            service.fetchReactivatableLeagues()
        }
        return cacheFlow.execute(cacheOptions)
    }

    @Throws(IOException::class)
    override suspend fun reactivateLeague(leagueId: String) {
        service.reactivateLeague(leagueId)
        // Runs only after the service call returns normally. If the call throws IOException, both
        // caches are left as they were.
        invalidateCache()
    }

    @Throws(IOException::class)
    override suspend fun setLeagueActive(leagueId: String, active: Boolean) {
        service.setLeagueActive(leagueId, active)
        invalidateCache()
    }

    private suspend fun invalidateCache() {
        myLeaguesRepository.accept()
        // This key has to match the one in fetchReactivatableLeagues exactly, or the clear would
        // miss the cached list.
        cacheFlow.clear("reactivate_leagues")
    }
}
