package com.selvoro.cartolafc.league.invitation.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheRepository
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.invitation.AllLeagueInvitations
import com.selvoro.cartolafc.league.invitation.repository.serializer.AllLeagueInvitationSerializer
import com.selvoro.cartolafc.league.invitation.repository.service.LeagueInvitationService
import com.selvoro.core.DatePicker.DatePicker
import java.io.IOException

/**
 * A repository for invitations to leagues
 */
interface LeagueInvitationRepository {

    /**
     * Entry point for building the repository. The implementation is internal, so code outside
     * this module cannot construct it directly.
     */
    object Factory {
        fun make(): LeagueInvitationRepository {
            // The serializer must handle AllLeagueInvitations, matching the type parameter,
            // because it converts that type to and from JSON for the cache.
            val cacheFlow = CacheFlow.Builder<AllLeagueInvitations>()
                .setRepository(CacheRepository.make())
                .setDatePicker(DatePicker.make())
                .setSerializer(AllLeagueInvitationSerializer)
                .build()
            return LeagueInvitationRepositoryImpl(
                LeagueInvitationService.Factory.make(),
                cacheFlow
            )
        }
    }

    /**
     * Retrieves all invitations to join new leagues that the user didn't respond yet.
     *
     * @return The instance of [CachedData] containing all the invitations.
     */
    @Throws(IOException::class)
    suspend fun get(): CachedData<AllLeagueInvitations>

    /**
     * Invalidates the cache.
     */
    suspend fun invalidate()
}
