/*
 * Serves leagues through a cache and writes them back through the service. Reads use the key
 * "league_<slug>" with a 300000 ms lifetime and service.get as the loader. Updates send the league
 * to the service, then drop the cached entry.
 */
package com.selvoro.cartolafc.league.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.repository.service.LeagueService

class LeagueRepositoryImpl(
    private val cacheFlow: CacheFlow<League>, private val service: LeagueService
) : LeagueRepository {

    override suspend fun get(slug: String): CachedData<League> {
        return getFromCache(createOptions(slug))
    }

    override suspend fun update(league: League) {
        service.put(league, league.slug)
        // This key must match the one built in createOptions; for example, slug "abc" gives
        // "league_abc". Because invalidation follows the put, a put that throws leaves the cache
        // entry in place.
        cacheFlow.invalidate(String.format("league_%s", league.slug))
    }

    internal suspend fun getFromCache(options: CacheOptions<League>): CachedData<League> {
        return cacheFlow.execute(options)
    }

    // region Creators

    private fun createOptions(slug: String): CacheOptions<League> {
        // The trailing lambda fetches the league from the service; CacheFlow decides when to call
        // it.
        return CacheOptions(
            String.format("league_%s", slug),
            // 5 minutes
            300000L
        ) {
            service.get(slug)
        }
    }

    // endregion
}
