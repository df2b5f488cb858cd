/*
 * Serves the challenge list through the cache. getChallenges passes the cache an options object
 * keyed "challenges" whose loader calls the service, and clearCache invalidates that same key.
 */
package com.selvoro.cartolafc.challenge.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.cartolafc.challenge.repository.service.AuthChallengesServiceImpl
import com.selvoro.cartolafc.challenge.repository.service.ChallengeService
import com.selvoro.cartolafc.invite.controller.InviteSubmitter
import java.io.IOException

class ChallengesRepositoryImpl(cache: CacheFlowImpl<List<Challenge>>, service: AuthChallengesServiceImpl) :
    ChallengesRepository, InviteSubmitter {
    /**
     * The constructor takes concrete types, but the fields expose only the CacheFlow and
     * ChallengeService interfaces.
     */
    val cache: CacheFlow<List<Challenge>> = cache
    val service: ChallengeService = service

    @Throws(IOException::class)
    suspend override fun getChallenges(): CachedData<List<Challenge>> {
        return cache.execute(createOptions())
    }

    suspend override fun clearCache() {
        // This key must stay equal to the one in createOptions, or clearing would leave the cached
        // list in place.
        cache.invalidate("challenges")
    }

    private fun createOptions(): CacheOptions<List<Challenge>> {
        // String.format with no arguments returns "challenges" unchanged. The lambda only supplies
        // the loader, and cache.execute decides whether it runs.
        return CacheOptions(String.format("challenges"), 300000L) { service.fetchChallenges() }
    }
}
