/*
 * Serves mission details through a cache flow under the id reward_id, handing it a lambda that
 * fetches from the remote rewards source.
 */
package com.selvoro.cartolafc.gamification.domain.reward.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import parser.RewardsSource
import parser.RewardsSourceImpl
import missiondetail.MissionDetail
import java.io.IOException

class RewardRepositoryImpl(remoteSource: RewardsSourceImpl,
                           cache: CacheFlowImpl<MissionDetail>) : RewardRepository {

    private val remoteSource: RewardsSource = remoteSource
    private val cache: CacheFlow<MissionDetail> = cache

    /**
     * Unlike redeems, there is no refresh method here to clear reward_id early.
     */
    @Throws(IOException::class)
    override suspend fun fetchRewards(): CachedData<MissionDetail> {
        // Cached for one minute
        return cache.execute(CacheOptions(
                cacheId = "reward_id",
                cacheDuration = 60000L,
                serviceCall = { remoteSource.get() }
        ))
    }
}
