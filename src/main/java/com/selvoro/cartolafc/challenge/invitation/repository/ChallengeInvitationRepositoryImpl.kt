/*
 * Implements the invitation repository by sending every read to the CacheFlow under one fixed key
 * with a five-minute lifetime. Each call to get builds new CacheOptions whose loader calls the
 * service, so the service is reached only through the cache flow. Invalidate targets that same
 * key.
 */
package com.selvoro.cartolafc.challenge.invitation.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.challenge.invitation.ChallengeInvitation
import com.selvoro.cartolafc.challenge.invitation.repository.service.ChallengeInvitationService
import java.io.IOException

class ChallengeInvitationRepositoryImpl(
    private val cacheFlow: CacheFlow<List<ChallengeInvitation>>,
    private val service: ChallengeInvitationService
) : ChallengeInvitationRepository {

    @Throws(IOException::class)
    override suspend fun get(): CachedData<List<ChallengeInvitation>> = getFromCache(createOptions())

    override suspend fun invalidate() {
        cacheFlow.invalidate(KEY)
    }

    private fun createOptions(): CacheOptions<List<ChallengeInvitation>> =
        CacheOptions(KEY, TIME_TO_LIVE) { service.get() }

    @Throws(IOException::class)
    internal suspend fun getFromCache(options: CacheOptions<List<ChallengeInvitation>>): CachedData<List<ChallengeInvitation>> =
        cacheFlow.execute(options)

    companion object {
        // Both get and invalidate use this key, so changing it affects both together.
        private const val KEY = "challenge_invitation"
        // Five minutes in milliseconds
        private const val TIME_TO_LIVE = 300000L
    }
}
