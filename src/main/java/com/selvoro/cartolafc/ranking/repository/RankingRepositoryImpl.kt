/*
 * Serves the ranking list through a cache keyed "rankings" whose options hold a five-minute
 * lifetime and the service fetch as loader. Single lookups reuse that list rather than making
 * their own request.
 */
package com.selvoro.cartolafc.ranking.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.ranking.repository.service.RankingService
import com.selvoro.cartolafc.ranking.repository.service.RankingServiceImpl
import java.util.concurrent.TimeUnit

class RankingRepositoryImpl(
    cache: CacheFlowImpl<List<Ranking>>,
    service: RankingServiceImpl
) : RankingRepository {

    private val cache: CacheFlow<List<Ranking>> = cache
    private val service: RankingService = service

    /**
     * TimeUnit turns the five minutes into 300000 milliseconds.
     */
    override suspend fun fetchRankings(): CachedData<List<Ranking>> =
        cache.execute(CacheOptions(
            "rankings",
            TimeUnit.MINUTES.toMillis(5),
            service::fetchRanking
        ))

    override suspend fun fetchRanking(id: Int): CachedData<Ranking>? =
        fetchRankings().run { data.find { it.id == id }?.let { CachedData(it, exception) } }
}
