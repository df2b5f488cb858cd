/*
 * Serves an athlete's match history through a cache keyed by athlete id, handing the cache a
 * service fetch to use as its data source. All three public methods build the same options, so
 * they share one cached list. The home and guest variants fetch that full list and filter it
 * afterwards, so no separate cache entries exist for them.
 */
package com.selvoro.cartolafc.athlete.history.repository

import app.history.History
import com.selvoro.cartolafc.athlete.history.repository.service.HistoryService
import com.selvoro.cartolafc.athlete.history.repository.service.HistoryServiceImpl
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData

/**
 * `HistoryRepositoryImpl` implements `AthleteHistoryRepository`. It is responsible
 * for providing repository functionalities.
 */
class HistoryRepositoryImpl(
    service: HistoryServiceImpl,
    cache: CacheFlowImpl<List<History>>
) : AthleteHistoryRepository {

    private val service: HistoryService = service
    /**
     * Held as the interface type, so only `execute` is used here.
     */
    private val cache: CacheFlow<List<History>> = cache

    override suspend fun getHistory(athleteId: Int): CachedData<List<History>> {
        return cache.execute(createOptions(athleteId))
    }

    override suspend fun getHomeHistory(athleteId: Int): CachedData<List<History>> {
        val history = cache.execute(createOptions(athleteId))
        // Keeps entries whose club matches the home club; `copy` preserves the other `CachedData`
        // fields. Example: clubId 262 with homeClubId 262 is kept, with homeClubId 275 it is
        // dropped.
        return history.copy(data = history.data.filter { it.clubId == it.matchByRound.homeClubId })
    }

    override suspend fun getGuestHistory(athleteId: Int): CachedData<List<History>> {
        val history = cache.execute(createOptions(athleteId))
        // Same filter against the guest club; an entry is kept here only if its club is the guest
        // side.
        return history.copy(data = history.data.filter { it.clubId == it.matchByRound.guestClubId })
    }

    // Cached for 5 minutes per athlete
    private fun createOptions(athleteId: Int) = CacheOptions(
        cacheId = "athlete_history_$athleteId",
        serviceCall = { service.get(athleteId) },
        cacheDuration = 300000L
    )
}
