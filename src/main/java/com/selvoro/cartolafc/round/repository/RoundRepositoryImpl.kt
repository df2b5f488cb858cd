/*
 * Serves rounds from a cached list. getAll passes the round-list service call to cacheFlow under
 * the "rounds" id, and both lookups scan that list for a matching roundId.
 */
package com.selvoro.cartolafc.round.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import round.Round

class RoundRepositoryImpl(
    private val service: RoundListService,
    private val cacheFlow: CacheFlow<List<Round>>
) : RoundRepository {

    /**
     * The round just before the given id, found by roundId equal to roundId - 1, so 5 gives round
     * 4; null when the list has no such round.
     */
    suspend fun getPastRoundFor(roundId: Int): Round? =
        getAll().data.firstOrNull { it.roundId == roundId - 1 }

    /**
     * The round with this id, found in the cached list; null when no round has it.
     */
    override suspend fun getRound(id: Int): Round? =
        getAll().data.firstOrNull { it.roundId == id }

    /**
     * cacheDuration is 60000 * 5 = 300000, in whatever unit CacheOptions uses.
     */
    override suspend fun getAll(): CachedData<List<Round>> =
        cacheFlow.execute(
            CacheOptions(
                cacheId = "rounds",
                cacheDuration = 60000 * 5,
                serviceCall = { service.getRoundList() }
            )
        )
}
