/*
 * Serves match lists through cache flows, each request keyed by a cacheId with a cacheDuration of
 * 300000 ms. getMatches and getMatch share one cache instance and the "matches" key, so a club
 * lookup reuses the full match list. Round queries use the other cache instance, with one key per
 * round.
 */
package com.selvoro.cartolafc.matches.matches.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.matches.matches.repository.service.MatchService
import com.selvoro.cartolafc.matches.matches.repository.service.MatchServiceImpl

class MatchRepositoryImpl internal constructor(
    matchesCache: CacheFlowImpl<List<Match>>,
    roundMatchesCache: CacheFlowImpl<List<Match>>,
    matchService: MatchServiceImpl,
) : MatchRepository {

    private val matchesCache: CacheFlow<List<Match>> = matchesCache
    private val roundMatchesCache: CacheFlow<List<Match>> = roundMatchesCache
    private val matchService: MatchService = matchService

    override suspend fun getMatches(): CachedData<List<Match>> {
        return roundMatchesCache.execute(
            options = CacheOptions(
                cacheId = "matches",
                // 5 minutes
                cacheDuration = 300000L,
                serviceCall = { matchService.getMatches() },
            )
        )
    }

    override suspend fun getMatchesByRound(round: Int): CachedData<List<Match>> {
        return matchesCache.execute(
            options = CacheOptions(
                cacheId = "matches_$round",
                // 5 minutes
                cacheDuration = 300000L,
                serviceCall = { matchService.getMatchesByRound(round) },
            )
        )
    }

    override suspend fun getMatch(clubId: Int): CachedData<Match?> {
        val matches = roundMatchesCache.execute(
            options = CacheOptions(
                cacheId = "matches",
                // 5 minutes
                cacheDuration = 300000L,
                serviceCall = { matchService.getMatches() },
            )
        )

        // Filters on the client side: it returns the first match where the club plays at home or
        // away, or null if there is none. Any exception from the cache call is passed through
        // unchanged.
        return CachedData(
            data = matches.data.find { it.houseClub.id == clubId || it.visitingClub.id == clubId },
            exception = matches.exception,
        )
    }
}
