/*
 * Declares the repository that answers whether a pending payment exists, wrapped as CachedData,
 * plus a Builder for its cached implementation. The Builder needs auth set before build. build
 * creates a line-up service authorized by auth. It then assembles a Boolean cache flow from the
 * cache clock, a JSON converter and storage backed by the database's team DAO. AppDatabase must
 * already be initialized, or build throws.
 */
package com.selvoro.cartolafc.pendingpayment

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.lineup.repository.service.LineUpService
import com.selvoro.cartolafc.room.AppDatabase
import java.io.IOException
import app.json3.BooleanJsonConverter
import cache.storage.CacheStorageAdapter
import clock.CacheClock

interface PendingPaymentRepository {

    class Builder {

        /**
         * Reading it in build before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var auth: Auth

        /**
         * Creates a [CachedPendingPaymentRepository] instance.
         */
        fun build(): CachedPendingPaymentRepository {
            val lineUpService = LineUpService.LineUpServiceFactory().run {
                // The this@Builder label is needed because inside run, this refers to the factory.
                provider = this@Builder.auth
                createLineUpService()
            }

            val cacheBuilder = CacheFlow.Builder<Boolean>()
            cacheBuilder.datePicker = CacheClock
            @Suppress("UNCHECKED_CAST")
            cacheBuilder.serializer = BooleanJsonConverter.instance as JsonCache<Boolean>
            val database = AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            cacheBuilder.storage = CacheStorageAdapter(database.teamDao())
            val helper = cacheBuilder.build()
            return CachedPendingPaymentRepository(lineUpService, helper)
        }
    }

    /**
     * Declares IOException so that Java callers see it as a checked exception.
     */
    @Throws(IOException::class)
    suspend fun hasPendingPayment(): CachedData<Boolean>
}
