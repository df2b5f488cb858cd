/*
 * Serves redeems through a cache flow under the id redeem_id and gives the cache a lambda that
 * asks the remote source for fresh data. refreshRedeems refreshes remotely and then drops that
 * cache entry.
 */
package com.selvoro.cartolafc.gamification.domain.redeem.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import redeem.Redeem
import app.cache.json6.RedeemDataSource
import app.cache.json6.RedeemRepository as RedeemStore
import java.io.IOException

class RedeemRepositoryImpl(
        cache: CacheFlowImpl<Map<Int, Redeem>>,
        remoteSource: RedeemStore
) : RedeemRepository {

    private val cache: CacheFlow<Map<Int, Redeem>> = cache
    private val remoteSource: RedeemDataSource = remoteSource

    @Throws(IOException::class)
    override suspend fun fetchRedeems(): CachedData<Map<Int, Redeem>> {
        // Cached for one minute
        return cache.execute(CacheOptions(
                cacheId = "redeem_id",
                cacheDuration = 60000L,
                serviceCall = { remoteSource.get() }
        ))
    }

    override suspend fun refreshRedeems() {
        // Runs before the clear, so if this throws, the cached entry is kept.
        remoteSource.refresh()
        cache.clear("redeem_id")
    }
}
