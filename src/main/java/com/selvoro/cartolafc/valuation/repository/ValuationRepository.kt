/*
 * Declares the valuation lookup, a map from Int keys to Double values wrapped in CachedData. Its
 * Factory builds a CacheFlow backed by the Room team DAO, a clock and a JSON map serializer. It
 * pairs that cache with a service that calls the valuation API using the factory's auth.
 */
package com.selvoro.cartolafc.valuation.repository

import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.valuation.repository.service.ValuationServiceImpl
import java.io.IOException
import app.cache.map.MapSerializer
import cache.storage.CacheStorageAdapter

interface ValuationRepository {
    /**
     * Gets the athlete valuations.
     */
    @Throws(IOException::class)
    suspend fun getValuation(): CachedData<Map<Int, Double>>

    /**
     * Factory responsible for creating a instance of [ValuationRepository].
     */
    class Factory {

        // Must be assigned before create runs, since create reads it when building the service.
        lateinit var auth: Auth

        fun create(): ValuationRepositoryImpl {
            val cache = CacheFlow.CacheFlowBuilder<Map<Int, Double>>().run {
                // Throws IllegalStateException while AppDatabase.instance is still null, so the
                // database has to be set up first.
                repository = CacheStorageAdapter(
                    AppDatabase.instance?.teamDao()
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                )

                datePicker = CacheClock
                // Generic type arguments are erased, so this cast is not checked at runtime.
                @Suppress("UNCHECKED_CAST")
                serializer = MapSerializer.INSTANCE as JsonCache<Map<Int, Double>>
                build()
            }

            val service = ValuationServiceImpl(
                authProvider = auth,
                valuationApi = ElravexAPI.authAthleteValuation
            )

            return ValuationRepositoryImpl(cache, service)
        }
    }
}
