/*
 * Builds a LineUpRepositoryImpl and returns it as a CrestCompletionCallback, wiring a new object
 * graph on every call. Three key-value caches for line-up responses differ only in their
 * serializer. They are passed alongside a line-up service created with the current Auth instance
 * and three repositories for clubs, positions and statuses. Each of those three pairs a remote
 * service from ElravexAPI with a cache persisted through the app database's team DAO. All six
 * caches use CacheClock as their date source, and the app database must already be initialized or
 * resolution fails.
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
import com.selvoro.cartolafc.customization.crest.crest.controller.CrestCompletionCallback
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
 * Scope and parameters are never read; they exist only so this object fits the (Scope,
 * ParameterValues) -> CrestCompletionCallback function shape.
 */
object CrestLineUpRepositoryProvider : Function2<Scope, ParameterValues, CrestCompletionCallback> {
    override fun invoke(
        scope: Scope,
        parameters: ParameterValues
    ): CrestCompletionCallback {
        // LineUpRepositoryImpl is returned here as CrestCompletionCallback and by
        // ShirtLineUpRepositoryProvider as ShirtRefresher, so it must keep implementing
        // both.
        return LineUpRepositoryImpl(
            CacheFlow.Builder<LineUpResponse>().apply {
                datePicker = CacheClock
                // Each line-up cache asks KeyValueCache.Factory for its own store instead of
                // reusing one variable.
                repository = KeyValueCache.Factory.create()
                // Generic types are erased at runtime, so this cast checks only that the adapter
                // is a JsonCache. The three line-up caches go in as Three, Two, One, and their
                // constructor positions decide which cache serves which role.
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
                // provider is set inside apply, before createLineUpService() runs, so the service
                // is created with the Auth.AuthHolder.instance current at resolution.
                provider = Auth.AuthHolder.instance
            }.createLineUpService(),
            ClubsRepositoryImpl(
                ClubsServiceImpl(ElravexAPI.clubsServiceAPI, ElravexAPI.allClubsServiceAPI),
                CacheFlow.Builder<List<Club>>().apply {
                    datePicker = CacheClock
                    serializer = ClubsListJsonAdapter.instance as JsonCache<List<Club>>
                    // If AppDatabase.instance is null, this first database-backed cache throws
                    // IllegalStateException. By then the line-up caches and service above are
                    // already built, because Kotlin evaluates constructor arguments left to right.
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
                    // PositionsListJsonAdapter is assigned without a cast, so its type is checked
                    // against the builder at compile time, unlike the clubs adapter.
                    serializer = PositionsListJsonAdapter
                }.build(),
                PositionServiceImpl(
                    ElravexAPI.positionsServiceAPI
                )
            ),
            StatusRepositoryImpl(
                CacheFlow.Builder<List<Status>>().apply {
                    datePicker = CacheClock
                    // The status cache repeats the null check and calls getTeamDao() again, so
                    // clubs, positions and statuses all persist through the same DAO accessor.
                    repository = CacheStorageAdapter(
                        (AppDatabase.instance
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                    )
                    // Like the positions adapter, the status adapter is assigned without a cast.
                    serializer = StatusListJsonAdapter
                }.build(),
                StatusServiceImpl(ElravexAPI.dalsaRioServiceAPI)
            )
        )
    }
}
