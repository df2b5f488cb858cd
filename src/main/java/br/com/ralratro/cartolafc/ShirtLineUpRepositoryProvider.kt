/*
 * Builds a LineUpRepositoryImpl and returns it as a ShirtRefresher, using the same constructor
 * arguments as the crest provider. Those are three key-value line-up caches that differ in
 * serializer, a line-up service created with the current Auth instance, and club, position and
 * status repositories backed by ElravexAPI services and the team DAO. The two providers construct
 * separately, so a ShirtRefresher and a CrestCompletionCallback never receive the same repository
 * instance.
 */
package br.com.ralratro.cartolafc

import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.dalsario.repository.StatusRepositoryImpl
import com.selvoro.cartolafc.dalsario.repository.service.StatusServiceImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.KeyValueCache
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.clubs.repository.service.ClubsServiceImpl
import com.selvoro.cartolafc.customization.shirt.shirt.controller.ShirtRefresher
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.lineup.repository.service.LineUpService
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import app.cache2.CacheEntryAdapterOne
import app.cache2.CacheEntryAdapterThree
import app.cache2.CacheEntryAdapterTwo
import athlete.LineUpResponse
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.position.Position
import org.koin.core.scope.Scope
import app.parameters.ParameterValues
import app.cache.json5.ListJsonAdapter as PositionsListJsonAdapter
import app.dalsario.ListJsonAdapter as StatusListJsonAdapter
import cache.storage.CacheStorageAdapter
import app.json.club.ListJsonAdapter as ClubsListJsonAdapter

/**
 * Same graph as CrestLineUpRepositoryProvider, typed as ShirtRefresher. Scope and
 * parameters are unused, and each call builds every cache and service again.
 */
object ShirtLineUpRepositoryProvider : Function2<Scope, ParameterValues, ShirtRefresher> {
    override fun invoke(
        scope: Scope,
        parameters: ParameterValues
    ): ShirtRefresher {
        // The argument order must stay in step with the crest provider: caches Three, Two, One,
        // then service, clubs, positions and statuses. Changing only one provider makes the two
        // build different graphs.
        return LineUpRepositoryImpl(
            CacheFlow.Builder<LineUpResponse>().apply {
                datePicker = CacheClock
                // Each line-up cache gets its own store from KeyValueCache.Factory.create().
                repository = KeyValueCache.Factory.create()
                // Generic types are erased at runtime, so this cast checks only that the adapter
                // is a JsonCache.
                serializer = CacheEntryAdapterThree.INSTANCE as JsonCache<LineUpResponse>
            }.build(),
            CacheFlow.Builder<LineUpResponse>().apply {
                datePicker = CacheClock
                repository = KeyValueCache.Factory.create()
                serializer = CacheEntryAdapterTwo.INSTANCE as JsonCache<LineUpResponse>
            }.build(),
            CacheFlow.Builder<LineUpResponse>().apply {
                datePicker = CacheClock
                repository = KeyValueCache.Factory.create()
                serializer = CacheEntryAdapterOne.INSTANCE as JsonCache<LineUpResponse>
            }.build(),
            LineUpService.LineUpServiceFactory().apply {
                // Auth.AuthHolder.instance is assigned before createLineUpService(), because apply runs ahead
                // of the call chained after it.
                provider = Auth.AuthHolder.instance
            }.createLineUpService(),
            ClubsRepositoryImpl(
                ClubsServiceImpl(ElravexAPI.clubsServiceAPI, ElravexAPI.allClubsServiceAPI),
                CacheFlow.Builder<List<Club>>().apply {
                    datePicker = CacheClock
                    serializer = ClubsListJsonAdapter.instance as JsonCache<List<Club>>
                    // A null AppDatabase.instance throws IllegalStateException here, after the
                    // line-up caches and service have already been created.
                    repository = CacheStorageAdapter(
                        (AppDatabase.instance
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                    )
                }.build()
            ),
            PositionRepositoryImpl(
                CacheFlow.Builder<List<Position>>().apply {
                    datePicker = CacheClock
                    repository = CacheStorageAdapter(
                        (AppDatabase.instance
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                    )
                    // No cast is needed here, so the positions adapter's type is checked at
                    // compile time.
                    serializer = PositionsListJsonAdapter
                }.build(),
                PositionServiceImpl(
                    ElravexAPI.positionsServiceAPI
                )
            ),
            StatusRepositoryImpl(
                CacheFlow.Builder<List<Status>>().apply {
                    datePicker = CacheClock
                    repository = CacheStorageAdapter(
                        (AppDatabase.instance
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                    )
                    // The status cache shares the getTeamDao() accessor and the CacheClock source
                    // with the club and position caches.
                    serializer = StatusListJsonAdapter
                }.build(),
                StatusServiceImpl(ElravexAPI.dalsaRioServiceAPI)
            )
        )
    }
}
