/*
 * Implements the repository by sending every status read through a cache flow, keyed by one fixed
 * id, with the reset service as the loader. Both fetch and save end by publishing the resulting
 * cached data to the observable, so observers see the latest value from either path.
 */
package com.selvoro.cartolafc.reset.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.reset.repository.service.PatrimonyResetServiceImpl
import com.selvoro.cartolafc.reset.repository.service.ResetService
import lineup.dto.PatrimonyReset
import java.io.IOException
import observable.MutableObservableValue
import observable.ObservableValue

class PatrimonyResetRepositoryImpl constructor(
    service: PatrimonyResetServiceImpl,
    cache: CacheFlowImpl<PatrimonyReset>
) : PatrimonyResetRepository {

    /**
     * The fields use the interface types, so only ResetService and CacheFlow members are used
     * here, even though the constructor requires the concrete classes.
     */
    private val service: ResetService = service
    private val cache: CacheFlow<PatrimonyReset> = cache

    /**
     * The mutable type lets this class call setValue, while callers going through the interface
     * see only ObservableValue; it is created on first access.
     */
    override val observable: MutableObservableValue<CachedData<PatrimonyReset>> by lazy {
        MutableObservableValue<CachedData<PatrimonyReset>>()
    }

    @Throws(IOException::class)
    override suspend fun fetch(): CachedData<PatrimonyReset> {
        val call = CacheOptions(
            cacheId = CACHE_ID,
            cacheDuration = CACHE_DURATION
        ) { service.getResetStatus() }

        val model: CachedData<PatrimonyReset> = cache.execute(call)
        observable.setValue(model)

        return model
    }

    // Resets on the server, drops the cached status and publishes a freshly fetched one.
    @Throws(IOException::class)
    override suspend fun save() {
        service.reset()
        // Clearing runs after the server reset and before execute, so the entry stored before the
        // reset is not what execute finds under CACHE_ID.
        cache.clear(CACHE_ID)
        observable.setValue(
            cache.execute(
                CacheOptions(
                    cacheId = CACHE_ID,
                    cacheDuration = CACHE_DURATION
                ) { service.getResetStatus() }
            )
        )
    }

    companion object {
        private const val CACHE_ID = "patrimony_reset"
        private const val CACHE_DURATION = 300_000L
    }
}
