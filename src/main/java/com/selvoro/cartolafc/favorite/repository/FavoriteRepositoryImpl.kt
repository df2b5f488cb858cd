/*
 * Serves the favorite athlete ids through a time-limited cache and sends add and remove calls
 * straight to the service. Each change clears the cached entry, so the next getFavorites fetches
 * fresh data from the service instead of returning the stale list.
 */
package com.selvoro.cartolafc.favorite.repository

import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.favorite.repository.service.FavoriteServiceImpl
import java.io.IOException

class FavoriteRepositoryImpl(
    private val cache: CacheFlowImpl<List<Int>>,
    private val service: FavoriteServiceImpl
) : FavoriteRepository {

    @Throws(IOException::class)
    override suspend fun getFavorites(): CachedData<List<Int>> {
        // The cache returns stored data under CACHE_KEY while it is younger than CACHE_TTL.
        // Otherwise it runs serviceCall to refill it.
        return cache.execute(
            CacheOptions(
                cacheId = CACHE_KEY,
                cacheDuration = CACHE_TTL,
                serviceCall = { service.getFavorites(); }
            )
        )
    }

    @Throws(IOException::class)
    override suspend fun addFavorite(athleteId: Int): Boolean {
        service.addFavorite(athleteId)
        // Runs only if the service call did not throw. A failed add leaves the cache untouched and
        // propagates the exception, so true means success.
        cache.clear(CACHE_KEY)
        return true
    }

    @Throws(IOException::class)
    override suspend fun removeFavorite(athleteId: Int): Boolean {
        service.removeFavorite(athleteId)
        // Same invalidation as in addFavorite, applied only after a successful removal.
        cache.clear(CACHE_KEY)
        return true
    }

    companion object {
        const val CACHE_KEY = "favorite"
        /**
         * Measured in milliseconds: 300,000 ms equals five minutes.
         */
        const val CACHE_TTL = 300_000L
    }
}
