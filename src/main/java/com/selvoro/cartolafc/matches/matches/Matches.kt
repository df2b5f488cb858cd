/*
 * Fetches the matches of one round through a cache. It builds cache options keyed by round, with a
 * five-minute lifetime and a remote fetch as loader, then returns whatever CachedData the shared
 * CacheFlow yields.
 */
package com.selvoro.cartolafc.matches.matches

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.matches.matches.repository.remote.RemoteMatchesRepository
import com.selvoro.domain.MatchesEntity
import java.io.IOException

class Matches(
    private val cacheFlow: CacheFlow<MatchesEntity>,
    private val remoteRepository: RemoteMatchesRepository
) {
    @Throws(IOException::class)
    suspend fun get(round: Int): CachedData<MatchesEntity> {
        // The service call is a deferred lambda, so the remote repository runs only when the cache
        // flow invokes it; the lifetime is 5 × 60 × 1000 = 300000 ms.
        val option = CacheOptions(
            cacheId = getCacheId(round),
            cacheDuration = 5 * 60 * 1000L, // Expira em 5 min
            serviceCall = {
                remoteRepository.get(round)
            }
        )

        return cacheFlow.execute(option)
    }

    /**
     * One cache entry per round, e.g. round 7 gives matches_7.
     */
    private fun getCacheId(round: Int) = "matches_%d".format(round)
}
