/*
 * Declares the match data operations, each returning its result wrapped in CachedData, plus a
 * factory that wires up the concrete repository. The factory builds two separate cache flows from
 * the same recipe. It hands them to MatchRepositoryImpl together with a service built on two API
 * endpoints.
 */
package com.selvoro.cartolafc.matches.matches.repository

import app.cache.json.HistoryCacheAdapter
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.matches.matches.repository.service.MatchServiceImpl
import com.selvoro.cartolafc.room.AppDatabase

interface MatchRepository {
    suspend fun getMatches(): CachedData<List<Match>>

    suspend fun getMatchesByRound(round: Int): CachedData<List<Match>>

    /**
     * Resolves to the first match involving the given club, or to null data when no match does.
     */
    suspend fun getMatch(clubId: Int): CachedData<Match?>

    companion object Factory {
        // Both caches share the clock and serializer, but each gets its own storage adapter.
        // AppDatabase.instance must be set during Application startup, or this throws
        // IllegalStateException.
        fun create(): MatchRepositoryImpl {
            @Suppress("UNCHECKED_CAST")
            fun cache() = CacheFlow.CacheFlowBuilder<List<Match>>().apply {
                repository = CacheStorageAdapter(
                    (AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                )
                datePicker = CacheClock
                serializer = HistoryCacheAdapter.INSTANCE as JsonCache<List<Match>>
            }.build()
            return MatchRepositoryImpl(
                cache(),
                cache(),
                MatchServiceImpl(ElravexAPI.matchesServiceAPI, ElravexAPI.matchesByRoundServiceAPI)
            )
        }
    }
}
