/*
 * Serves pending challenge invitations through a cache flow and passes accept and decline calls on
 * to the challenge service. Reads use one cache key with a 300000 ms lifetime. Each accept or
 * decline clears that key after the service call, so the next read fetches fresh invitations.
 */
package com.selvoro.cartolafc.invite.challenge.repository

import app.challenge.ChallengeInvite
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.invite.challenge.repository.service.ChallengeInviteServiceImpl
import com.selvoro.cartolafc.invite.challenge.repository.service.ChallengeLimitReachedException
import com.selvoro.cartolafc.invite.challenge.repository.service.ChallengeService
import java.io.IOException

class ChallengeInviteRepositoryImpl(
    cacheFlow: CacheFlowImpl<List<ChallengeInvite>>,
    challengeInviteService: ChallengeInviteServiceImpl
) :
    ChallengeInviteRepository {
    /**
     * The constructor takes the concrete types but stores them as interfaces, so only CacheFlow
     * and ChallengeService members are used here.
     */
    val cacheFlow: CacheFlow<List<ChallengeInvite>> = cacheFlow
    val challengeInviteService: ChallengeService = challengeInviteService

    companion object {
        /**
         * The read and the clear both use this key, so they always touch the same cached entry.
         */
        private const val CACHE_KEY = "challenge_invitation"
    }

    @Throws(IOException::class)
    override suspend fun getPendingInvitations(): CachedData<List<ChallengeInvite>> {
        return cacheFlow.execute(
            CacheOptions(
                CACHE_KEY,
                // cached for five minutes
                300000L,
                {
                    challengeInviteService.fetchChallenges()
                }
            )
        )
    }

    // Drops the cached invitations so the next read goes to the service again
    suspend fun clearCache() {
        cacheFlow.clear(key = CACHE_KEY)
    }

    @Throws(IOException::class, ChallengeLimitReachedException::class)
    override suspend fun acceptInvitation(inviteId: Int) {
        challengeInviteService.acceptChallenge(inviteId)
        // Runs only after the service call returns; if acceptChallenge throws, including
        // ChallengeLimitReachedException, the cached list is left as it was.
        clearCache()
    }

    override suspend fun declineInvitation(inviteId: Int) {
        challengeInviteService.declineChallenge(inviteId)
        clearCache()
    }
}
