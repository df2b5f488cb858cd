/*
 * Declares the favorites repository contract and a factory that wires its implementation. create()
 * builds a list-of-ids cache backed by the Room team DAO, the cache clock and a JSON list
 * converter. It then pairs that cache with a FavoriteServiceImpl that uses the authenticated
 * favorite-athletes API. auth must be assigned before create(), and AppDatabase must already hold
 * an instance.
 */
package com.selvoro.cartolafc.favorite.repository

import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.favorite.repository.service.FavoriteService
import com.selvoro.cartolafc.favorite.repository.service.FavoriteServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import app.cache.json2.ListJsonConverter
import com.selvoro.cartolafc.cache.JsonCache
import cache.storage.CacheStorageAdapter
import java.io.IOException

/**
 * Every operation may throw IOException. The lists and ids are athlete ids as plain Ints.
 */
interface FavoriteRepository {
    @Throws(IOException::class)
    suspend fun getFavorites(): CachedData<List<Int>>

    @Throws(IOException::class)
    suspend fun addFavorite(athleteId: Int): Boolean

    @Throws(IOException::class)
    suspend fun removeFavorite(athleteId: Int): Boolean

    class Factory {
        /**
         * Must be set before create(). Otherwise reading it there throws
         * UninitializedPropertyAccessException.
         */
        lateinit var auth: Auth

        fun create(): FavoriteRepositoryImpl {
            val cacheBuilder = CacheFlow.Builder<List<Int>>()
            // Fails fast with IllegalStateException when the database instance is still null.
            val favoriteDao = AppDatabase.instance?.teamDao() ?: throw IllegalStateException(
                "Must initialize AppDatabase on Application"
            )
            cacheBuilder.repository = CacheStorageAdapter(favoriteDao)
            cacheBuilder.datePicker = CacheClock
            // The converter is cast without a check, so a mismatch between its element type and
            // Int would surface only when cached data is read.
            @Suppress("UNCHECKED_CAST")
            cacheBuilder.serializer = ListJsonConverter.INSTANCE as JsonCache<List<Int>>
            val cache = cacheBuilder.build()

            // The auth is stored in a ServiceAuthHolder and read straight back, so the service
            // gets the factory's auth value.
            val serviceAuthHolder = FavoriteService.ServiceAuthHolder()
            serviceAuthHolder.auth = auth

            return FavoriteRepositoryImpl(
                cache = cache,
                service = FavoriteServiceImpl(
                    ElravexAPI.authFavoriteAthletesServiceAPI,
                    serviceAuthHolder.auth
                )
            )
        }
    }
}
