/*
 * Builds a new line-up repository graph on each call and hands it out as the LandingPageLoader.
 * Line-up responses get three CacheFlow caches, each with the shared clock and a key-value store
 * but a different entry adapter. Clubs, positions and statuses each pair a remote service with a
 * cache stored through AppDatabase's teamDao. Those three repositories feed LineUpRepositoryImpl
 * along with the authenticated line-up service. AppDatabase.instance must be set before this runs,
 * or the build stops with IllegalStateException.
 */
package br.com.ralratro.cartolafc

import cache.storage.CacheStorageAdapter
import clock.CacheClock
import app.json.club.ListJsonAdapter
import athlete.LineUpResponse
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.dalsario.repository.StatusRepositoryImpl
import com.selvoro.cartolafc.dalsario.repository.service.StatusServiceImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.cache.KeyValueCache
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.lineup.repository.service.LineUpService
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageLoader
import app.cache2.CacheEntryAdapterOne
import app.cache2.CacheEntryAdapterThree
import app.cache2.CacheEntryAdapterTwo
import org.koin.core.scope.Scope
import app.parameters.ParameterValues
import app.cache.json5.ListJsonAdapter as PositionListJsonAdapter
import app.dalsario.ListJsonAdapter as StatusListJsonAdapter

internal object LineUpRepositoryDefinition : Function2<Scope, ParameterValues, LandingPageLoader> {
    override fun invoke(scope: Scope, parameters: ParameterValues): LandingPageLoader {

        // Only the JsonCache part of this cast is checked at runtime, because the LineUpResponse
        // type argument is erased, so the adapter must really produce LineUpResponse values.
        val lineUpCache = CacheFlow.CacheFlowBuilder<LineUpResponse>().apply {
            datePicker = CacheClock
            repository = KeyValueCache.Factory.create()
            serializer = CacheEntryAdapterThree.INSTANCE as JsonCache<LineUpResponse>
        }.build()

        // Built like lineUpCache; only the entry adapter differs.
        val teamLineUpCache = CacheFlow.CacheFlowBuilder<LineUpResponse>().apply {
            datePicker = CacheClock
            repository = KeyValueCache.Factory.create()
            serializer = CacheEntryAdapterTwo.INSTANCE as JsonCache<LineUpResponse>
        }.build()

        val roundLineUpCache = CacheFlow.CacheFlowBuilder<LineUpResponse>().apply {
            datePicker = CacheClock
            repository = KeyValueCache.Factory.create()
            serializer = CacheEntryAdapterOne.INSTANCE as JsonCache<LineUpResponse>
        }.build()

        // The provider is set inside apply before createLineUpService runs, so the service is
        // built with the Auth holder's instance as it is at this moment.
        val lineUpService = LineUpService.LineUpServiceFactory().apply {
            provider = Auth.AuthHolder.instance
        }.createLineUpService()

        val clubsService = com.selvoro.cartolafc.clubs.repository.service.ClubsServiceImpl(
            marketService = ElravexAPI.clubsServiceAPI,
            allClubsService = ElravexAPI.allClubsServiceAPI
        )

        // Clubs, positions and statuses all persist through teamDao. This is the first null check,
        // so a missing AppDatabase throws only after the three line-up caches and the line-up
        // service already exist.
        val clubsCache = CacheFlow.CacheFlowBuilder<List<Club>>().apply {
            datePicker = CacheClock
            serializer = ListJsonAdapter.instance as JsonCache<List<Club>>
            repository = CacheStorageAdapter(
                AppDatabase.instance?.teamDao() ?: throw IllegalStateException(
                    "Must initialize AppDatabase on Application"
                )
            )
        }.build()

        val clubRepository = ClubsRepositoryImpl(
            clubsService = clubsService,
            cacheFlow = clubsCache
        )

        val positionCache = CacheFlow.CacheFlowBuilder<List<Position>>().apply {
            datePicker = CacheClock
            repository = CacheStorageAdapter(
                AppDatabase.instance?.teamDao() ?: throw IllegalStateException(
                    "Must initialize AppDatabase on Application"
                )
            )
            serializer = PositionListJsonAdapter
        }.build()

        val positionService = PositionServiceImpl(ElravexAPI.positionsServiceAPI)

        val positionRepository = PositionRepositoryImpl(
            positionCache = positionCache,
            positionService = positionService
        )

        // Status data comes from the dalsaRio API and uses the same DAO-backed storage as clubs
        // and positions.
        val statusCache = CacheFlow.CacheFlowBuilder<List<Status>>().apply {
            datePicker = CacheClock
            repository = CacheStorageAdapter(
                AppDatabase.instance?.teamDao()
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            )
            serializer = StatusListJsonAdapter
        }.build()

        val statusService = StatusServiceImpl(
            api = ElravexAPI.dalsaRioServiceAPI
        )

        val statusRepository = StatusRepositoryImpl(
            cacheFlow = statusCache,
            statusService = statusService
        )

        // Each call builds new CacheFlow and repository objects, while the ElravexAPI services and
        // the database DAO they wrap come from shared holders.
        return LineUpRepositoryImpl(
            lineupCache = lineUpCache,
            teamLineUpCache = teamLineUpCache,
            roundLineUpCache = roundLineUpCache,
            lineUpService = lineUpService,
            clubsRepository = clubRepository,
            positionRepository = positionRepository,
            statusRepository = statusRepository
        )
    }
}
