/*
 * Serves the finished-challenge list through the cache in the same way as the main challenge
 * repository, under the key "finished_challenges". Both fetchChallenges and get go through one
 * options object, and invalidate drops that key.
 */
package com.selvoro.cartolafc.challenge.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.cartolafc.challenge.repository.service.AuthFinishedChallengesServiceImpl
import com.selvoro.cartolafc.challenge.repository.service.ChallengeApi
import java.io.IOException

class FinishedChallengesRepositoryImpl(cache: CacheFlowImpl<List<Challenge>>, service: AuthFinishedChallengesServiceImpl) :
    ChallengeRepository, FinishedChallengesRepository {
    /**
     * The constructor takes concrete types, but the fields keep only the CacheFlow and
     * ChallengeApi interfaces.
     */
    val cache: CacheFlow<List<Challenge>> = cache
    val service: ChallengeApi = service

    @Throws(IOException::class)
    suspend override fun fetchChallenges(): CachedData<List<Challenge>> {
        return cache.execute(createOptions())
    }

    @Throws(IOException::class)
    override suspend fun get(): CachedData<List<Challenge>> = fetchChallenges()

    override suspend fun invalidate() {
        // Same key as createOptions.
        cache.invalidate("finished_challenges")
    }

    private fun createOptions(): CacheOptions<List<Challenge>> {
        // This key must stay the same as the one in invalidate. The loader runs only when the
        // cache asks for fresh data.
        return CacheOptions(String.format("finished_challenges"), 300000L) { service.fetchChallenges() }
    }
}
