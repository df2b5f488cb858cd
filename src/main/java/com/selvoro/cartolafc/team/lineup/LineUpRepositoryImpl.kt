/*
 * Serves the line-up through CacheFlow under the "lineup" key with a five-minute time value, and
 * passes service.get() in as a lambda. get() builds new options on each call and sends them
 * through getFromCache. invalidateCache drops the same key.
 */
package com.selvoro.cartolafc.team.lineup

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.team.lineup.entity.LineUp
import com.selvoro.cartolafc.team.lineup.service.AuthLineUpService
import java.io.IOException
import java.util.concurrent.TimeUnit

class LineUpRepositoryImpl(
    private val cacheFlow: CacheFlow<LineUp>,
    private val service: AuthLineUpService
): LineUpRepository {

    override suspend fun invalidateCache() {
        // This key must match the one in createOptions, or invalidation would miss the cached
        // line-up.
        cacheFlow.invalidate("lineup")
    }

    @Throws(IOException::class)
    override suspend fun get(): CachedData<LineUp> {
        return getFromCache(options = createOptions())
    }

    private fun createOptions(): CacheOptions<LineUp> {
        return CacheOptions(
            "lineup",
            TimeUnit.MINUTES.toMillis(5),
            { service.get() }
        )
    }

    @Throws(IOException::class)
    internal suspend fun getFromCache(options: CacheOptions<LineUp>): CachedData<LineUp> {
        return cacheFlow.execute(options)
    }
}
