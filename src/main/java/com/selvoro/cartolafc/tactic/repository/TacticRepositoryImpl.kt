/*
 * Serves the tactic list through a cache flow: getTactics hands CacheOptions a reference to
 * createOptions, so cacheFlow.execute decides when the tactic service is called and wraps the
 * result as CachedData.
 */
package com.selvoro.cartolafc.tactic.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.tactic.repository.service.TacticService
import com.selvoro.cartolafc.tactic.repository.service.TacticServiceImpl
import tactics.Tactic

class TacticRepositoryImpl(
    cacheFlow: CacheFlowImpl<List<Tactic>>,
    tacticService: TacticServiceImpl
) : TacticRepository {
    /**
     * The concrete implementations are accepted but stored as their interfaces, so only
     * TacticService and CacheFlow members are used here.
     */
    private val tacticService: TacticService = tacticService
    private val cacheFlow: CacheFlow<List<Tactic>> = cacheFlow

    /**
     * Cached under the key "tactics" for 300000 ms (five minutes); the service is asked on a miss.
     */
    override suspend fun getTactics(): CachedData<List<Tactic>> =
        cacheFlow.execute(CacheOptions("tactics", 300000L, ::createOptions))

    /**
     * Passed by reference as the loader; it returns the service result unchanged.
     */
    suspend fun createOptions(): List<Tactic> {
        return tacticService.getTactics()
    }

}
