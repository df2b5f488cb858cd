/*
 * Declares the contract for loading and clearing the cached challenge list, plus a factory that
 * wires the concrete repository together. The factory's create builds a CacheFlow that stores
 * entries through the Room cache DAO, reads time from CacheClock and serializes with a JSON list
 * serializer. It then pairs that cache with a service that calls ElravexAPI using the factory's
 * auth.
 */
package com.selvoro.cartolafc.challenge.repository

import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.cartolafc.challenge.repository.service.AuthChallengesServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import java.io.IOException
import app.cache.json8.ListJsonSerializer
import cache.storage.CacheStorageAdapter

interface ChallengesRepository {
    class Factory {
        /**
         * Must be assigned before create, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var auth: Auth

        /**
         * Each call builds a new cache and service, so both auth and AppDatabase must be set
         * up first.
         */
        fun create(): ChallengesRepositoryImpl {
            val builder = CacheFlow.Builder<List<Challenge>>()
            builder.datePicker = CacheClock
            // A null database instance makes create fail here, before any cache or service exists.
            val database = AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            builder.repository = CacheStorageAdapter(database.cacheDao())
            // The serializer is cast without a type check, so a mismatch with Challenge would
            // surface only when entries are read or written.
            @Suppress("UNCHECKED_CAST")
            builder.serializer = ListJsonSerializer() as JsonCache<List<Challenge>>
            val cache = builder.build()
            val service = AuthChallengesServiceImpl(ElravexAPI.authChallengesServiceAPI, auth)
            return ChallengesRepositoryImpl(cache, service)
        }
    }

    /**
     * Declared with IOException so Java callers see a checked exception.
     */
    @Throws(IOException::class)
    abstract suspend fun getChallenges(): CachedData<List<Challenge>>

    abstract suspend fun clearCache()
}
