/*
 * Declares suspend calls for reading pending challenge invitations and for accepting or declining
 * one, plus a Factory that builds the concrete repository. The Factory makes a cache flow from the
 * clock, a storage adapter over the Room database's cache DAO and a list JSON converter. It then
 * pairs that cache flow with a service built from the Auth provider and three API endpoints. The
 * provider must be assigned before create() is called.
 */
package com.selvoro.cartolafc.invite.challenge.repository

import app.challenge.ChallengeInvite
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.invite.challenge.repository.service.ChallengeInviteServiceImpl
import com.selvoro.cartolafc.invite.challenge.repository.service.ChallengeLimitReachedException
import com.selvoro.cartolafc.invite.challenge.repository.service.ChallengeService
import com.selvoro.cartolafc.room.AppDatabase
import cache.json.ListJsonConverter
import cache.storage.CacheStorageAdapter
import java.io.IOException

interface ChallengeInviteRepository {
    @Throws(IOException::class)
    suspend fun getPendingInvitations(): CachedData<List<ChallengeInvite>>

    @Throws(IOException::class, ChallengeLimitReachedException::class)
    suspend fun acceptInvitation(inviteId: Int)

    @Throws(IOException::class)
    suspend fun declineInvitation(inviteId: Int)


    class Factory {
        // Must be set before create() runs; reading it while unset throws
        // UninitializedPropertyAccessException.
        lateinit var provider: Auth

        fun create(): ChallengeInviteRepositoryImpl {
            val cacheFlow = CacheFlow.Builder<List<ChallengeInvite>>().apply {
                datePicker = CacheClock
                // Fails fast when the database singleton is absent, so the Application has to
                // initialize AppDatabase before any repository is created.
                val localDb = AppDatabase.instance ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                repository = CacheStorageAdapter(localDb.cacheDao())
                // The shared converter is cast to the invitation list type without a check, so a
                // type mismatch would only show up at runtime when data is converted.
                @Suppress("UNCHECKED_CAST")
                serializer = ListJsonConverter.instance as JsonCache<List<ChallengeInvite>>
            }.build()
            val serviceFactory = ChallengeService.AuthHolder()
            serviceFactory.auth = provider
            return ChallengeInviteRepositoryImpl(
                cacheFlow,
                ChallengeInviteServiceImpl(
                    ElravexAPI.authChallengePendingInvitation,
                    serviceFactory.auth,
                    ElravexAPI.authChallengeAcceptInvitationAPI,
                    ElravexAPI.authChallengeDeclineInvitationAPI
                )
            )
        }
    }
}
