/*
 * Declares the reports repository contract and a factory that wires its implementation. The
 * factory builds a list cache from the cache clock, a storage adapter over the app database's team
 * DAO and the shared list converter. It then builds an authenticated reports service from the API
 * and the provider, and hands both to ReportsRepositoryImpl. The provider must be set before
 * create is called.
 */
package com.selvoro.cartolafc.reports.repository

import cache.ListCacheConverter
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.reports.repository.service.AuthReportsServiceImpl
import com.selvoro.cartolafc.reports.repository.service.ReportService
import com.selvoro.cartolafc.room.AppDatabase
import cache.storage.CacheStorageAdapter

interface ReportsRepository {
    suspend fun createOptions(): CachedData<List<Report>>

    class ReportsRepositoryFactory {
        // Must be assigned before create; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var provider: Auth

        fun create(): ReportsRepositoryImpl {
            val cache = CacheFlow
                    .CacheFlowBuilder<List<Report>>()
                    .apply {
                        datePicker = CacheClock
                        // Fails fast while AppDatabase.instance is still null, so the database has
                        // to be initialized before create runs.
                        val database = AppDatabase.instance
                                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                        storage = CacheStorageAdapter(database.teamDao())
                        @Suppress("UNCHECKED_CAST")
                        serializer = ListCacheConverter.instance as JsonCache<List<Report>>
                    }
                    .build()

            val service = ReportService.ReportServiceDependencies()
                    .apply { provider = this@ReportsRepositoryFactory.provider }
                    .run {
                        AuthReportsServiceImpl(
                                api = ElravexAPI.authReportsServiceAPI,
                                provider = provider)
                    }

            return ReportsRepositoryImpl(cache, service)
        }
    }
}
