/*
 * Serves positions through a cache. The full list comes from the service under the key "positions"
 * with a one-day lifetime, and single lookups filter that cached list instead of calling the
 * service separately.
 */
package com.selvoro.cartolafc.position.repository

import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import java.util.concurrent.TimeUnit

class PositionRepositoryImpl(
    private val positionCache: CacheFlowImpl<List<Position>>,
    private val positionService: PositionServiceImpl
) : PositionRepository {

    override suspend fun getPositions(): CachedData<List<Position>> {
        // TimeUnit.DAYS.toMillis(1) gives 86,400,000 ms. The lambda is the fetch the cache runs
        // when it needs fresh data.
        return CacheOptions("positions", TimeUnit.DAYS.toMillis(1)) {
            positionService.getPositions()
        }.run { positionCache.execute(this) }
    }

    override suspend fun getPosition(id: Int): CachedData<Position>? {
        val cachedPositions = getPositions()
        // Returns null when no position has the id. A match is rewrapped with the list's
        // exception, so an error from fetching the list still reaches the caller.
        return cachedPositions.data.find { it.id == id }?.let {
            CachedData(it, cachedPositions.exception)
        }
    }
}
