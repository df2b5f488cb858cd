/*
 * Declares how challenge invitations are read through a cache and how the cached copy is dropped.
 * The nested Factory builds the default implementation. It makes a CacheFlow from a date picker, a
 * cache repository and the Gson-based invitation serializer, then pairs it with the invitation
 * service as the data source.
 */
package com.selvoro.cartolafc.challenge.invitation.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheRepository
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.challenge.invitation.ChallengeInvitation
import com.selvoro.cartolafc.challenge.invitation.repository.serializer.ChallengeInvitationSerializer
import com.selvoro.cartolafc.challenge.invitation.repository.service.ChallengeInvitationService
import com.selvoro.core.DatePicker.DatePicker
import java.io.IOException

interface ChallengeInvitationRepository {

    /**
     * Callers must be ready for an IOException when the invitations cannot be loaded.
     */
    @Throws(IOException::class)
    suspend fun get(): CachedData<List<ChallengeInvitation>>

    suspend fun invalidate()

    object Factory {
        fun make(): ChallengeInvitationRepository {
            val cacheFlow = CacheFlow.Builder<List<ChallengeInvitation>>()
                .setDatePicker(DatePicker.Factory.make())
                .setRepository(CacheRepository.Factory.make())
                .setSerializer(ChallengeInvitationSerializer)
                .build()

            return ChallengeInvitationRepositoryImpl(
                cacheFlow,
                ChallengeInvitationService.Factory.make()
            )
        }
    }
}
