/*
 * Implements the repository by handing the cache flow a set of options: a key, a lifetime in
 * milliseconds and a suspend lambda that fetches the flag from the service. Invalidation targets
 * that same key.
 */
package com.selvoro.cartolafc.team.pendingpayment

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.team.lineup.service.AuthLineUpService

import java.io.IOException

class PendingPaymentRepositoryImpl(
    private val service: AuthLineUpService,
    private val cacheFlow: CacheFlow<Boolean>
) : PendingPaymentRepository {

    override suspend fun get(): CachedData<Boolean> {
        val options = createOptions()
        return cacheFlow.execute(options)
    }

    @Throws(IOException::class)
    override suspend fun invalidateCache() {
        // This key must match the one in createOptions, or invalidation would clear a different
        // entry than the one get reads.
        cacheFlow.invalidate("pending_payment")
    }

    private fun createOptions(): CacheOptions<Boolean> {
        // Cached for five minutes
        return CacheOptions(
            "pending_payment",
            300000L,
            suspend { service.getPendingPayment() }
        )
    }
}
