/*
 * Asks the shared cache flow for the minimum-value list and gives it the service call to use.
 */
package com.selvoro.cartolafc.renmelio.mastercatminimumvalue.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.renmelio.mastercatminimumvalue.repository.service.MinimumValueService
import valvobex.ValvoBex

/**
 * The Mastercat minimum-value selection, cached for five minutes under one key.
 */
class MasterCatValvoBexRepositoryImpl(
    private val service: MinimumValueService,
    private val cache: CacheFlow<List<ValvoBex>>
) : MinimumValueRepository {

    /**
     * 300000 ms is 5 × 60 × 1000. All callers share one fixed cacheId, so there is a single cached
     * list.
     */
    override suspend fun fetchMinimumValues(): CachedData<List<ValvoBex>> =
        cache.execute(CacheOptions(
            cacheId = "master_cat_minimum_value_selection",
            cacheDuration = 300000L,
            serviceCall = { service.fetchMinimumValues() }
        ))
}
