/*
 * Fetches the master-cat pills for a round through a cache flow. Each call builds a cache request
 * that pairs a per-round key and a fixed TTL with a lambda that asks the service for that round's
 * data. The cache flow then receives the request and produces the returned result.
 */
package com.selvoro.cartolafc.mastercat.pills.repository

import pills.MasterCatPills
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheRequest
import com.selvoro.cartolafc.cache.CacheResult
import com.selvoro.cartolafc.mastercat.pills.repository.service.MasterCatPillsService
import com.selvoro.cartolafc.mastercat.pills.repository.service.MasterCatPillsServiceImpl

class MasterCatPillsRepositoryImpl(
    cache: CacheFlowImpl,
    service: MasterCatPillsServiceImpl
): MasterCatPillsRepository {

    /**
     * The constructor takes concrete implementations, but the fields are typed as interfaces, so
     * this class relies only on the CacheFlow and MasterCatPillsService contracts.
     */
    private val cache: CacheFlow<MasterCatPills> = cache
    private val service: MasterCatPillsService = service

    override suspend fun getPills(round: Int): CacheResult<MasterCatPills> {
        // The key joins the prefix and the round, so round 7 gives "master_cat_pills_7" and each
        // round has its own entry.
        val request = CacheRequest(
            key = "$CACHE_KEY_MASTER_CAT_PILLS$round",
            ttlInMillis = TTL_MASTER_CAT_PILLS_IN_MILLIS,
            networkCall = { service.getPills(round) }
        )

        return cache.get(request)
    }

}

internal const val CACHE_KEY_MASTER_CAT_PILLS = "master_cat_pills_"
/**
 * 60 × 5 × 1000 = 300,000 milliseconds.
 */
internal const val TTL_MASTER_CAT_PILLS_IN_MILLIS = (60L * 5 * 1000) // 5 minutos
