/*
 * Serves league invitations through the cache: get builds CacheOptions with one fixed key, a
 * five-minute value and a loader lambda that calls the service, then passes them to
 * cacheFlow.execute. invalidate targets that same key.
 */
package com.selvoro.cartolafc.league.invitation.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.invitation.AllLeagueInvitations
import com.selvoro.cartolafc.league.invitation.repository.service.LeagueInvitationService
import java.io.IOException

/**
 * Implements the repository.
 *
 * @property service The instance of [LeagueInvitationService].
 * @property cacheFlow The instance of [CacheFlow].
 */
internal class LeagueInvitationRepositoryImpl(
    private val service: LeagueInvitationService,
    private val cacheFlow: CacheFlow<AllLeagueInvitations>
) : LeagueInvitationRepository {

    //Public methods

    @Throws(IOException::class)
    override suspend fun get(): CachedData<AllLeagueInvitations> {
        // Builds new options on every call, so the loader always holds the current service.
        return getFromCache(createOptions())
    }

    override suspend fun invalidate() {
        // The key must match the one createOptions passes, or this would clear a different entry
        // than get reads.
        cacheFlow.invalidate(CACHE_KEY)
    }

    //Private methods

    private fun createOptions(): CacheOptions<AllLeagueInvitations> {
        // The lambda defers service.get() until the cache flow invokes it.
        return CacheOptions(
            CACHE_KEY,
            FIVE_MINUTES_IN_MS,
            { service.get() }
        )
    }

    @Throws(IOException::class)
    private suspend fun getFromCache(options: CacheOptions<AllLeagueInvitations>): CachedData<AllLeagueInvitations> {
        return cacheFlow.execute(options)
    }

    //Companion

    companion object {
        private const val CACHE_KEY = "league_invitation"
        /**
         * 5 × 60 × 1000 = 300000 ms, computed in Long.
         */
        private const val FIVE_MINUTES_IN_MS = 5L * 60L * 1000L
    }
}
