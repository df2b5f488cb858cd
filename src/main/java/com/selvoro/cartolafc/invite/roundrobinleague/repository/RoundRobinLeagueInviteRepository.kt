package com.selvoro.cartolafc.invite.roundrobinleague.repository

import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.invite.roundrobinleague.repository.service.RoundRobinInviteService
import com.selvoro.cartolafc.invite.roundrobinleague.repository.service.RoundRobinLeagueInviteServiceImpl
import com.selvoro.cartolafc.invite.roundrobinleague.repository.service.RoundRobinLeagueLimitReachedException
import com.selvoro.cartolafc.room.AppDatabase
import java.io.IOException
import invite.CacheSerializer
import cache.storage.CacheStorageAdapter

/**
 * Contract used to manipulate round-robin league invite data
 */
interface RoundRobinLeagueInviteRepository {

    /**
     * Fetches round-robin league invites.
     * Depending on the flow created, it may return the cached data.
     */
    @Throws(IOException::class)
    suspend fun fetchInvites(): CachedData<List<RoundRobinLeagueInvite>>

    /**
     * Accepts invite from round-robin league.
     * After, the invite cache is cleaned.
     */
    @Throws(IOException::class, RoundRobinLeagueLimitReachedException::class)
    suspend fun acceptInvite(messageId: Int)

    /**
     * Declines invite from round-robin league.
     * After, the invite cache is cleaned.
     */
    @Throws(IOException::class)
    suspend fun declineInvite(messageId: Int)

    /**
     * The constructor is internal, so only this module can create a factory.
     */
    class RoundRobinLeagueInviteRepositoryFactory internal constructor() {

        // Must be set before build(). Reading it unset throws
        // UninitializedPropertyAccessException.
        lateinit var provider: Auth

        // Each call builds a new cache flow, service and repository. Only the storage comes from
        // the AppDatabase instance.
        fun build(): RoundRobinLeagueInviteRepositoryImpl {
            val cacheFlow = CacheFlow.CacheFlowBuilder<List<RoundRobinLeagueInvite>>().run {
                datePicker = CacheClock
                repository = CacheStorageAdapter(
                    AppDatabase.instance.teamDao()
                )
                serializer = CacheSerializer
                build()
            }
            val authHolder = RoundRobinInviteService.AuthHolder()
            // The unset lateinit check happens here, after the cache flow is already built.
            authHolder.auth = provider
            val inviteService = RoundRobinLeagueInviteServiceImpl(
                authHolder.auth,
                ElravexAPI.roundRobinLeagueInvitationsServiceAPI
            )

            return RoundRobinLeagueInviteRepositoryImpl(
                cacheFlow = cacheFlow,
                inviteService = inviteService
            )
        }
    }
}
