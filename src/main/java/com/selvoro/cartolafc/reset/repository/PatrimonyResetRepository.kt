/*
 * Declares a repository for a patrimony reset status that callers can fetch, reset on the server
 * through save, and watch through an observable of cached data. The nested provider builds one
 * shared implementation on its first request. It pairs a network service, which uses the auth
 * holder's instance, with a cache flow that serializes through Gson, stores through the app
 * database's team DAO and reads time from CacheClock. AppDatabase must be initialized before the
 * first getInstance call, or that call throws IllegalStateException.
 */
package com.selvoro.cartolafc.reset.repository

import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.reset.repository.service.PatrimonyResetServiceImpl
import com.selvoro.cartolafc.reset.repository.service.ResetService
import com.selvoro.cartolafc.room.AppDatabase
import lineup.dto.PatrimonyReset
import java.io.IOException
import app.cache.json4.GsonCacheSerializer
import observable.ObservableValue
import cache.storage.CacheStorageAdapter

interface PatrimonyResetRepository {
    val observable: ObservableValue<CachedData<PatrimonyReset>>

    @Throws(IOException::class)
    suspend fun fetch(): CachedData<PatrimonyReset>

    @Throws(IOException::class)
    suspend fun save()

    object PatrimonyResetRepositoryProvider {
        lateinit var INSTANCE: PatrimonyResetRepositoryImpl

        // Later calls return the same instance, because construction happens only while INSTANCE
        // is still uninitialized.
        fun getInstance(): PatrimonyResetRepository {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = PatrimonyResetRepositoryImpl(
                    service = PatrimonyResetServiceImpl(
                        api = ElravexAPI.authPatrimonyResetServiceAPI,
                        authService = ResetService.ResetServiceDependencies().apply {
                            auth = Auth.AuthHolder.instance
                        }.auth
                    ),
                    cache = CacheFlow.CacheFlowBuilder<PatrimonyReset>().apply {
                        serializer = GsonCacheSerializer.INSTANCE
                        repository = CacheStorageAdapter(
                            (
                                    AppDatabase.instance
                                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                                    ).getTeamDao(),
                        )
                        datePicker = CacheClock
                    }.build()
                )
            }
            return INSTANCE
        }
    }
}
