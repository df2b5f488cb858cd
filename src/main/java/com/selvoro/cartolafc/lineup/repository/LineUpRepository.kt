/*
 * Declares the lineup data contract and builds its implementation. Callers read a lineup as
 * CachedData<LineUpOutput>: the default one, one for a given round, or one for a round and scheme.
 * They can also save a lineup, remove one by round and trigger execute(). The nested Factory wires
 * LineUpRepositoryImpl from three key-value caches of LineUpResponse, a lineup service built with
 * provider, and clubs, positions and status repositories whose caches sit on the Room cache DAO.
 * provider must be set and AppDatabase initialized before create() is called.
 */
package com.selvoro.cartolafc.lineup.repository

import app.cache2.CacheEntryAdapterOne
import app.cache2.CacheEntryAdapterThree
import app.cache2.CacheEntryAdapterTwo
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.cache.KeyValueCache
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.clubs.repository.service.ClubsServiceImpl
import com.selvoro.cartolafc.lineup.repository.service.LineUpService
import com.selvoro.cartolafc.lineup.repository.service.SaveLineUpInput
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.dalsario.repository.StatusRepositoryImpl
import com.selvoro.cartolafc.dalsario.repository.service.StatusServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.clubs.Club
import athlete.LineUpResponse
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import java.io.IOException

/**
 * Reads return CachedData wrappers rather than a bare LineUpOutput. The three getters and
 * saveLineUp declare IOException for Java callers, while execute and removeLineUp declare nothing.
 */
interface LineUpRepository {

    @Throws(IOException::class)
    suspend fun getLineUp(): CachedData<LineUpOutput>

    @Throws(IOException::class)
    suspend fun getLineUpForRound(round: Int): CachedData<LineUpOutput>

    @Throws(IOException::class)
    suspend fun getLineUpForRoundAndScheme(round: Int, scheme: Int): CachedData<LineUpOutput>

    suspend fun execute()

    @Throws(IOException::class)
    suspend fun saveLineUp(input: SaveLineUpInput)

    suspend fun removeLineUp(round: Int)

    /** Builds a [LineUpRepositoryImpl] with its caches, services and dependent repositories. */
    class Factory {
        // lateinit: create() reads this when building the lineup service, so it must be assigned
        // first or create() throws UninitializedPropertyAccessException.
        lateinit var provider: Auth

        fun create(): LineUpRepositoryImpl {
            val lineupCache =
                CacheFlow.CacheFlowBuilder<LineUpResponse>().apply {
                    clock = CacheClock
                    // The three lineup caches each get their own KeyValueCache.Factory.create() store
                    // rather than the Room database.
                    storage = KeyValueCache.Factory.create()
                    // Generics are erased, so this cast checks only the raw JsonCache type at
                    // runtime. Each of the three lineup caches gets a different adapter: Three
                    // here, then Two, then One.
                    serializer = CacheEntryAdapterThree.INSTANCE as JsonCache<LineUpResponse>
                }.build()
            val teamLineUpCache =
                CacheFlow.CacheFlowBuilder<LineUpResponse>().apply {
                    clock = CacheClock
                    storage = KeyValueCache.Factory.create()
                    serializer = CacheEntryAdapterTwo.INSTANCE as JsonCache<LineUpResponse>
                }.build()
            val roundLineUpCache =
                CacheFlow.CacheFlowBuilder<LineUpResponse>().apply {
                    clock = CacheClock
                    storage = KeyValueCache.Factory.create()
                    serializer = CacheEntryAdapterOne.INSTANCE as JsonCache<LineUpResponse>
                }.build()

            // The qualified this@Factory is needed because inside apply the bare name provider
            // would resolve to the service factory's own property.
            val lineUpService =
                LineUpService.LineUpServiceFactory().apply { provider = this@Factory.provider }.createLineUpService()
            val clubsRepository =
                ClubsRepositoryImpl(
                    ClubsServiceImpl(ElravexAPI.clubsServiceAPI, ElravexAPI.allClubsServiceAPI),
                    CacheFlow.CacheFlowBuilder<List<Club>>().apply {
                        clock = CacheClock
                        serializer = app.json.club.ListJsonAdapter.instance as JsonCache<List<Club>>
                        // The Room database must be initialized before create(). If it is not,
                        // this throws IllegalStateException after the three lineup caches have
                        // already been built.
                        val database = AppDatabase.instance
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                        // The clubs, positions and status caches each wrap the same cacheDao() in
                        // their own CacheStorageAdapter, so those three share one DAO while the
                        // lineup caches do not.
                        storage = CacheStorageAdapter(database.cacheDao())
                    }.build()
                )
            val positionsRepository =
                PositionRepositoryImpl(
                    CacheFlow.CacheFlowBuilder<List<Position>>().apply {
                        clock = CacheClock
                        val database = AppDatabase.instance
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                        storage = CacheStorageAdapter(database.cacheDao())
                        serializer = app.cache.json5.ListJsonAdapter
                    }.build(),
                    PositionServiceImpl(ElravexAPI.positionsServiceAPI)
                )
            val statusRepository =
                StatusRepositoryImpl(
                    CacheFlow.CacheFlowBuilder<List<Status>>().apply {
                        clock = CacheClock
                        val database = AppDatabase.instance
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                        storage = CacheStorageAdapter(database.cacheDao())
                        serializer = app.dalsario.ListJsonAdapter
                    }.build(),
                    StatusServiceImpl(ElravexAPI.dalsaRioServiceAPI)
                )
            // Arguments are positional and the first three have the same type, so swapping
            // lineupCache, teamLineUpCache or roundLineUpCache would still compile.
            return LineUpRepositoryImpl(
                lineupCache,
                teamLineUpCache,
                roundLineUpCache,
                lineUpService,
                clubsRepository,
                positionsRepository,
                statusRepository
            )
        }
    }
}
