/*
 * Declares the market status repository contract, whose getters all return values wrapped in
 * CachedData, plus a factory that builds one shared MarketStatusRepositoryImpl on first use. That
 * instance combines a CacheFlow for MarketStatus (configured with CacheClock, a storage adapter
 * over the database's team DAO and a JSON serializer) with a network service over ElravexAPI and a
 * tracker.
 */
package com.selvoro.cartolafc.market.status.repository

import app.competitions.model.CompetitionsLimits
import app.competitions.model.MarketStatus
import app.competitions.model.Status2
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.market.status.repository.service.MarketStatusServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.tracker.Tracker
import observable.MutableObservableValue
import cache.storage.CacheStorageAdapter
import cache.json2.JsonConverter
import com.selvoro.cartolafc.cache.JsonCache
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI

interface MarketStatusRepository {
    suspend fun getStatus(): CachedData<Status2>
    suspend fun getLeagueLimits(): CachedData<CompetitionsLimits>
    suspend fun getCompetitionLimits(): CachedData<CompetitionsLimits>
    suspend fun isMineLia(): CachedData<Boolean>
    suspend fun getCurrentRound(): CachedData<Int>
    suspend fun getFullStatus(): CachedData<MarketStatus>
    suspend fun getSeason(): CachedData<Int>
    fun getObservable(): MutableObservableValue<Any?>

    /**
     * Later calls to getInstance return the same object, so the cache flow, service and tracker
     * built on the first successful call are shared by every caller.
     */
    companion object Factory {
        private lateinit var INSTANCE: MarketStatusRepositoryImpl

        fun getInstance(): MarketStatusRepository {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = MarketStatusRepositoryImpl(
                    CacheFlow.CacheFlowBuilder<MarketStatus>()
                        .apply {
                            this.datePicker = CacheClock
                            // Throws IllegalStateException while AppDatabase.instance is still
                            // null, so getInstance must not run before the database is set up; the
                            // assignment to INSTANCE is then skipped, and a later call tries
                            // again.
                            this.repository = CacheStorageAdapter(
                                (AppDatabase.instance
                                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                            )
                            // Generic casts are unchecked at runtime, so a converter that cannot
                            // handle MarketStatus would only fail later, when cached data is
                            // written or read.
                            @Suppress("UNCHECKED_CAST")
                            this.serializer = JsonConverter.instance as JsonCache<MarketStatus>
                        }
                        .build(),
                    MarketStatusServiceImpl(ElravexAPI.marketStatusServiceAPI),
                    Tracker.Factory.getTracker()
                )
            }
            return INSTANCE
        }
    }
}
