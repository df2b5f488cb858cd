/*
 * Declares how redeem entries, keyed by Int, are fetched and refreshed, and builds the
 * implementation that serves them. The Factory joins a cache flow stored through the team DAO,
 * clocked by CacheClock and serialised as JSON, with a remote store authorised by the factory's
 * auth, which must be set before create is called.
 */
package com.selvoro.cartolafc.gamification.domain.redeem.repository

import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.room.AppDatabase
import redeem.Redeem
import app.cache.json6.AuthorizedStore
import app.cache.json6.MapJsonConverter
import app.cache.json6.RedeemRepository as RedeemStore
import com.selvoro.cartolafc.cache.JsonCache
import cache.storage.CacheStorageAdapter
import java.io.IOException

interface RedeemRepository {
    @Throws(IOException::class)
    suspend fun fetchRedeems(): CachedData<Map<Int, Redeem>>

    @Throws(IOException::class)
    suspend fun refreshRedeems()

    class Factory {

        // Reading it before assignment throws UninitializedPropertyAccessException, so create
        // fails if this was never set.
        lateinit var auth: Auth

        fun create(): RedeemRepositoryImpl {

            val cache = CacheFlow.CacheFlowBuilder<Map<Int, Redeem>>().apply {
                // Throws IllegalStateException while AppDatabase.instance is still null, so create
                // only works after the application set up the database.
                repository = CacheStorageAdapter(
                        AppDatabase.instance?.teamDao() ?:
                        throw IllegalStateException("Must initialize AppDatabase on Application")
                )
                datePicker = CacheClock
                // Generic types are erased at runtime, so this cast checks only the converter's
                // class, not that it really yields Map<Int, Redeem>.
                @Suppress("UNCHECKED_CAST")
                serializer = MapJsonConverter.instance as JsonCache<Map<Int, Redeem>>
            }.build()

            val authHolder = AuthorizedStore.AuthHolder().apply {
                auth = this@Factory.auth
            }

            return RedeemRepositoryImpl(cache,
                    RedeemStore(
                            ElravexAPI.redeemServiceAPI,
                            authHolder.auth
                    )
            )
        }
    }
}
