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
import com.selvoro.cartolafc.customization.shirt.shirt.controller.ShirtLineUpRepository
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
 * Same graph as CrestLineUpRepositoryProvider, typed as ShirtLineUpRepository. Scope and
 * parameters are unused, and each call builds every cache and service again.
 */
object ShirtLineUpRepositoryProvider : Function2<Scope, ParameterValues, ShirtLineUpRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParameterValues
    ): ShirtLineUpRepository {
        // One LineUpRepositoryImpl class serves both the shirt and the crest contracts. A change
        // to its constructor affects both providers.
        return LineUpRepositoryImpl(
            CacheFlow.Builder<ElravexFCKey, Crest>().apply {
                datePicker = CacheClock
                // Crest, line-up and assets entries are kept in KeyValueCache instances created on
                // this call. The other three caches use the Room DAO.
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
                // Auth.AuthHolder.instance is assigned before createLineUpService(), because apply runs ahead
                // of the call chained after it.
                provider = Auth.AuthHolder.instance
            }.createLineUpService(),
            ClubsRepositoryImpl(
                ClubsServiceImpl(ElravexAPI.getClubsServiceAPI(), ElravexAPI.getAllClubsServiceAPI()),
                CacheFlow.Builder<ClubsWrapper, Clubs>().apply {
                    datePicker = CacheClock
                    serializer = ClubsListJsonAdapter.instance
                    // Throws IllegalStateException when AppDatabase.instance is null, so resolving
                    // this repository requires the database to be initialized first. The positions
                    // and status caches repeat the check.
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
