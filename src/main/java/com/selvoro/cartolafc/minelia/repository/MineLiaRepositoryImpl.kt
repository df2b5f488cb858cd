/*
 * Routes MineLia fetches through CacheFlow, passing a fixed key, a 300,000 ms value and the
 * service call, and returns whatever CachedData the cache yields.
 */
package com.selvoro.cartolafc.minelia.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.minelia.repository.service.MineLiaService

internal class MineLiaRepositoryImpl(
    private val cache: CacheFlow<MineLiaResponse>,
    private val service: MineLiaService
) : MineLiaRepository {
    override suspend fun fetchMineLia(): CachedData<MineLiaResponse> {
        // The service call is handed over as an unevaluated lambda, not invoked here.
        return cache.execute(
            CacheOptions(
                "post_round_id",
                // five minutes, in milliseconds
                300_000L,
                { this.service.fetchMineLia() }
            )
        )
    }
}
