/*
 * Serves team cards through two caches; each lookup builds CacheOptions with its own key, the
 * shared lifetime and the service call, and hands them to the matching cache flow.
 */
package com.selvoro.cartolafc.zenvevex.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.zenvevex.repository.service.ZenveVexService
import zenvevex.ZenveVex

class ZenveVexRepositoryImpl(
    private val listCache: CacheFlow<List<ZenveVex>>,
    private val cardCache: CacheFlow<ZenveVex>,
    private val service: ZenveVexService
) : ZenveVexRepository {

    override suspend fun fetchZenveVex(teamId: Int): CachedData<List<ZenveVex>> {
        val options = CacheOptions(
            cacheId = "super_cards_$teamId",
            cacheDuration = DEFAULT_CACHE_LIFETIME,
            serviceCall = { service.fetchItems(teamId) })

        return listCache.execute(options)
    }

    override suspend fun fetchSuperCard(teamId: Int, season: Int): CachedData<ZenveVex> {
        val options = CacheOptions(
            cacheId = "super_cards_${season}_$teamId",
            cacheDuration = DEFAULT_CACHE_LIFETIME,
            serviceCall = { service.fetchItem(teamId, season) })

        return cardCache.execute(options)
    }

    companion object {
        /**
         * 5 * 60 * 1000 evaluates to 300000, used by both lookups.
         */
        private const val DEFAULT_CACHE_LIFETIME: Long = 5 * 60 * 1000L
    }
}
