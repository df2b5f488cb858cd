/*
 * Implements the repository by sending network work to the service and storage to the cache flow.
 * observeInvitation asks the cache for the "league_invitation" entry, with a five-minute duration
 * and the service fetch as its call. Each invite action runs the service first and then clears
 * that entry, so the next observe goes back to the service.
 */
package com.selvoro.cartolafc.invite.league.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.invite.league.repository.service.LeagueInviteService
import com.selvoro.cartolafc.invite.league.repository.service.LeagueInviteServiceImpl
import league.invite.AllLeagueInvites

class LeagueInviteRepositoryImpl(
    service: LeagueInviteServiceImpl,
    cache: CacheFlowImpl<AllLeagueInvites>
) : LeagueInviteRepository {

    private val service: LeagueInviteService = service
    private val cache: CacheFlow<AllLeagueInvites> = cache

    override suspend fun observeInvitation(): CachedData<AllLeagueInvites> {
        val options = CacheOptions(
            cacheId = "league_invitation",
            cacheDuration = FIVE_MINUTES_IN_MILLIS,
            serviceCall = { service.fetchLeagueInvites() }
        )
        return cache.execute(options)
    }

    override suspend fun clearCache() {
        // CACHE_KEY must equal the cacheId used in observeInvitation, or clearing would miss the
        // stored invites.
        cache.clear(CACHE_KEY)
    }

    override suspend fun requestInvite(code: String) {
        // If the service throws, clearCache is skipped and the cached invites stay in place.
        service.joinWithCode(code)
        clearCache()
    }

    override suspend fun declineInvite(id: Int) {
        service.declineLeagueInvite(id)
        clearCache()
    }

    override suspend fun acceptInvite(id: Int) {
        service.acceptLeagueInvite(id)
        clearCache()
    }
}

/**
 * 5 * 60 * 1000 gives 300000 milliseconds.
 */
private const val FIVE_MINUTES_IN_MILLIS = 5 * 60 * 1000L
private const val CACHE_KEY = "league_invitation"
