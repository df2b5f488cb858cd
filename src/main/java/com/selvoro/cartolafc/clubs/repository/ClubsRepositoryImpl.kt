/*
 * Serves club data through a cache layer. Each query builds CacheOptions from a cache key, a
 * one-day duration and a loader lambda that calls the service. CacheFlow.execute then returns
 * CachedData, which holds the data and an exception. A single-club lookup reuses the cached club
 * list instead of making its own request.
 */
package com.selvoro.cartolafc.clubs.repository

import android.text.format.DateUtils.DAY_IN_MILLIS
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.clubs.repository.service.ClubService
import com.selvoro.cartolafc.clubs.repository.service.ClubsServiceImpl

class ClubsRepositoryImpl(
    clubsService: ClubsServiceImpl,
    cacheFlow: CacheFlowImpl<List<Club>>
) : ClubRepository {

    private val clubsService: ClubService = clubsService
    private val cacheFlow: CacheFlow<List<Club>> = cacheFlow

    override suspend fun getCachedClubs(): CachedData<List<Club>> {
        val options = CacheOptions("clubs", DAY_IN_MILLIS) { clubsService.fetchClubs() }
        return cacheFlow.execute(options)
    }

    override suspend fun getClub(id: Int): CachedData<Club>? {
        val cachedData = getCachedClubs()
        // This is a linear search by id. An unknown id returns null, while an exception on the
        // cached list is copied into the single-club result.
        val data = cachedData.data.firstOrNull { it.id == id }
        return if (data != null) CachedData(data, cachedData.exception) else null
    }

    override suspend fun getAll(): CachedData<List<Club>> {
        // This uses a different key from getCachedClubs, so the two lists are cached separately
        // even though both use a one-day duration.
        val options = CacheOptions("all_clubs", DAY_IN_MILLIS) { clubsService.getAll() }
        return cacheFlow.execute(options)
    }
}
