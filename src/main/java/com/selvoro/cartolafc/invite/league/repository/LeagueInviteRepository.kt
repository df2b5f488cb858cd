/*
 * Declares the league invite repository contract and a factory that wires one up. create builds a
 * service from the authenticated ElravexAPI endpoints and the assigned auth, wraps the AppDatabase
 * team DAO as cache storage, and builds a CacheFlow for AllLeagueInvites with a clock and a JSON
 * serializer. It then hands the service and the cache flow to LeagueInviteRepositoryImpl. So auth
 * must be set, and the database initialised, before create is called.
 */
package com.selvoro.cartolafc.invite.league.repository

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.invite.league.repository.service.LeagueInviteService
import com.selvoro.cartolafc.invite.league.repository.service.LeagueInviteServiceImpl
import com.selvoro.cartolafc.invite.league.repository.service.LeagueParticipationException
import com.selvoro.cartolafc.room.AppDatabase
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import app.json.JsonConverter
import league.invite.AllLeagueInvites
import java.io.IOException

interface LeagueInviteRepository {

    class LeagueInviteRepositoryFactory {
        /**
         * Being lateinit, reading it in create before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var auth: Auth

        fun create(): LeagueInviteRepositoryImpl {
            val serviceBuilder = LeagueInviteService.AuthHolder()
            serviceBuilder.auth = auth
            val leagueInviteService = LeagueInviteServiceImpl(
                ElravexAPI.authLeagueBySlugRequestServiceAPI,
                ElravexAPI.authLeagueInvitationServiceAPI,
                serviceBuilder.auth,
                ElravexAPI.messageByIdServiceAPI
            )

            // A null database instance or a null DAO falls through to error, which throws
            // IllegalStateException, so no repository is built without storage.
            val cacheStorage = AppDatabase.instance?.teamDao()?.let {
                CacheStorageAdapter(it)
            } ?: error("Must initialize AppDatabase on Application")

            val cacheFlow = CacheFlow.Builder<AllLeagueInvites>()
                .apply {
                    repository = cacheStorage
                    datePicker = CacheClock
                    // The cast cannot be checked for its generic argument at runtime, so a
                    // mismatched converter would only fail later when the cache serializes.
                    @Suppress("UNCHECKED_CAST")
                    serializer = JsonConverter.INSTANCE as JsonCache<AllLeagueInvites>
                }
                .build()

            return LeagueInviteRepositoryImpl(leagueInviteService, cacheFlow)
        }
    }

    /**
     * Yields invites through the cache rather than always calling the network.
     */
    @Throws(IOException::class)
    suspend fun observeInvitation(): CachedData<AllLeagueInvites>
    suspend fun clearCache()
    @Throws(IOException::class, LeagueParticipationException::class)
    suspend fun requestInvite(code: String)
    @Throws(IOException::class, LeagueParticipationException::class)
    suspend fun declineInvite(id: Int)
    @Throws(IOException::class, LeagueParticipationException::class)
    suspend fun acceptInvite(id: Int)
}
