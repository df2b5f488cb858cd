/*
 * Declares the regulation repository contract and a factory that wires up its concrete
 * implementation. create() builds a regulation cache with a clock and a JSON serializer, stored
 * through the app database's team DAO. It also builds an authenticated regulation service and a
 * team repository, all sharing the factory's auth, and combines the three into
 * RegulationRepositoryImpl.
 */
package com.selvoro.cartolafc.sponsors.regulation.repository

import app.regulation.Regulation
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.sponsors.regulation.repository.service.AuthRegulationServiceImpl
import com.selvoro.cartolafc.sponsors.regulation.repository.service.SponsorsRegulationService
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import cache.storage.CacheStorageAdapter
import cache2.CacheJsonSerializer
import clock.CacheClock

interface RegulationRepository {
    suspend fun getRegulation(serviceId: Int): CachedData<Regulation>
    suspend fun accept(serviceId: Int)
    suspend fun reject(serviceId: Int)

    class RegulationRepositoryFactory {
        // Must be assigned before create() is called; reading it while unset throws
        // UninitializedPropertyAccessException.
        lateinit var auth: Auth

        /**
         * Creates the repository backed by a database cache.
         */
        fun create(): RegulationRepositoryImpl {
            val cacheRepository =
                CacheFlow.CacheFlowBuilder<Regulation>().apply {
                    datePicker = CacheClock
                    // Throws IllegalStateException when AppDatabase.instance is null, so the
                    // database must be set up before create() runs.
                    repository =
                        CacheStorageAdapter(
                            AppDatabase.instance?.teamDao()
                                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                        )
                    // The shared serializer instance is cast to the Regulation type without a
                    // runtime check.
                    @Suppress("UNCHECKED_CAST")
                    serializer = CacheJsonSerializer.INSTANCE as JsonCache<Regulation>
                }.build()

            val authHolder =
                SponsorsRegulationService.AuthHolder().apply {
                    this.auth = this@RegulationRepositoryFactory.auth
                }
            val regulationService =
                AuthRegulationServiceImpl(ElravexAPI.authRegulationServiceAPI, authHolder.auth)

            // Supplies the team id that each repository call needs before it touches the cache or
            // the service.
            val team =
                TeamRepository.Builder().apply {
                    this.auth = this@RegulationRepositoryFactory.auth
                }.build()

            return RegulationRepositoryImpl(regulationService, cacheRepository, team)
        }
    }
}
