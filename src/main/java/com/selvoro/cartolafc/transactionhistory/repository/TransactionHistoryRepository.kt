/*
 * Defines how the transactions of a round are loaded and how the repository is assembled. The
 * factory pairs the history service, built from the shared API and the stored auth, with a list
 * cache. That cache stores through the app database's team DAO, stamps entries with the cache
 * clock and serializes with the JSON list converter.
 */
package com.selvoro.cartolafc.transactionhistory.repository

import app.cache.json3.ListJsonConverter
import clock.CacheClock
import cache.storage.CacheStorageAdapter
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.transactionhistory.Transaction
import com.selvoro.cartolafc.transactionhistory.repository.service.TransactionHistoryServiceImpl
import com.selvoro.cartolafc.transactionhistory.repository.service.TransactionRepository

interface TransactionHistoryRepository {
    class Factory {
        /**
         * Must be assigned before build is called, since reading it unset throws
         * UninitializedPropertyAccessException.
         */
        lateinit var auth: Auth

        fun build(): TransactionHistoryRepositoryImpl {
            // Service
            val authHolder = TransactionRepository.AuthHolder()
            authHolder.auth = auth
            val service = ElravexAPI.authTeamHistoryServiceAPI.run {
                TransactionHistoryServiceImpl(
                    auth,
                    this
                )
            }
            // Cache
            val cache = CacheFlow.CacheFlowBuilder<List<Transaction>>().apply {
                datePicker = CacheClock
                repository = AppDatabase.instance?.run {
                    CacheStorageAdapter(teamDao())
                } ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                serializer = ListJsonConverter.INSTANCE as JsonCache<List<Transaction>>
            }.build()
            return TransactionHistoryRepositoryImpl(service, cache)
        }
    }

    /**
     * The annotation declares the IOException for Java callers, as Kotlin itself has no checked
     * exceptions.
     */
    @Throws(java.io.IOException::class)
    suspend fun loadTransactions(roundNumber: Int): CachedData<List<Transaction>>
}
