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
import com.selvoro.cartolafc.customization.crest.crest.controller.CrestLineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.lineup.repository.service.LineUpService
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import lineupcache.AssetsCacheEntryAdapter
import lineupcache.CrestCacheEntryAdapter
import lineupcache.LineUpCacheEntryAdapter
import org.koin.core.scope.Scope
import app.parameters.ParameterValues
import positions.PositionsListJsonAdapter
import status.StatusListJsonAdapter
import cache.storage.CacheStorageAdapter
import app.json.club.ClubsListJsonAdapter

/**
 * Matches Koin's definition signature with scope and parameters unused. Every call builds again
 * all three line-up caches, the line-up service and the clubs, positions and status repositories.
 */
object CrestLineUpRepositoryProvider : Function2<Scope, ParameterValues, CrestLineUpRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParameterValues
    ): CrestLineUpRepository {
        // LineUpRepositoryImpl is returned here as CrestLineUpRepository and by
        // ShirtLineUpRepositoryProvider as ShirtLineUpRepository, so it must keep implementing
        // both.
        return LineUpRepositoryImpl(
            CacheFlow.Builder<ElravexFCKey, Crest>().apply {
                datePicker = CacheClock
                // The crest, line-up and assets caches store through KeyValueCache. Clubs,
                // positions and statuses below store through the Room DAO.
                repository = KeyValueCache.Factory.create()
                serializer = CrestCacheEntryAdapter.INSTANCE
            }.build(),
            CacheFlow.Builder<String, Lineup>().apply {
                datePicker = CacheClock
                repository = KeyValueCache.Factory.create()
                serializer = LineUpCacheEntryAdapter.INSTANCE
            }.build(),
            CacheFlow.Builder<String, Assets>().apply {
                datePicker = CacheClock
                repository = KeyValueCache.Factory.create()
                serializer = AssetsCacheEntryAdapter.INSTANCE
            }.build(),
            LineUpService.LineUpServiceFactory().apply {
                // provider is set inside apply, before createLineUpService() runs, so the service
                // is created with the Auth.AuthHolder.instance current at resolution.
                provider = Auth.AuthHolder.instance
            }.createLineUpService(),
            ClubsRepositoryImpl(
                ClubsServiceImpl(ElravexAPI.getClubsServiceAPI(), ElravexAPI.getAllClubsServiceAPI()),
                CacheFlow.Builder<ClubsWrapper, Clubs>().apply {
                    datePicker = CacheClock
                    serializer = ClubsListJsonAdapter.instance
                    // A null AppDatabase.instance throws IllegalStateException here, during
                    // resolution. The positions and status caches below repeat the same check, so
                    // the first null aborts the whole graph.
                    repository = CacheStorageAdapter(
                        (AppDatabase.instance
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                    )
                }.build()
            ),
            PositionRepositoryImpl(
                CacheFlow.Builder<PositionsWrapper, Positions>().apply {
                    datePicker = CacheClock
                    repository = CacheStorageAdapter(
                        (AppDatabase.instance
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                    )
                    serializer = PositionsListJsonAdapter.instance
                }.build(),
                PositionServiceImpl(
                    ElravexAPI.getPositionsServiceAPI()
                )
            ),
            StatusRepositoryImpl(
                CacheFlow.Builder<List<Statuse>, MarketStatus>().apply {
                    datePicker = CacheClock
                    repository = CacheStorageAdapter(
                        (AppDatabase.instance
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                    )
                    serializer = StatusListJsonAdapter.instance
                }.build(),
                StatusServiceImpl(ElravexAPI.getDalsaRioServiceAPI())
            )
        )
    }
}
