package br.com.ralratro.cartolafc

import cache.storage.CacheStorageAdapter
import clock.CacheClock
import clubjson.ListJsonAdapter
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.dalsario.repository.StatusRepositoryImpl
import com.selvoro.cartolafc.dalsario.repository.service.StatusServiceImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.KeyValueCache
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.lineup.repository.service.LineUpService
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageLoader
import app.cache2.CacheEntryAdapterOne
import app.cache2.CacheEntryAdapterThree
import app.cache2.CacheEntryAdapterTwo
import org.koin.core.scope.Scope
import app.parameters.ParameterValues
import positionjson.PositionListJsonAdapter
import statusjson.StatusListJsonAdapter

/**
 * Every call runs all the construction below again and returns the result typed only as
 * LandingPageLoader; the parameters are ignored.
 */
internal object LineUpRepositoryDefinition : Function2<Scope, ParameterValues, LandingPageLoader> {
    override fun invoke(scope: Scope, parameters: ParameterValues): LandingPageLoader {

        // The line-up, team and round caches differ only in their entry adapter, and each calls
        // KeyValueCache.Factory.create() on its own rather than sharing one store value.
        val lineUpCache = CacheFlow.CacheFlowBuilder().apply {
            datePicker = CacheClock
            repository = KeyValueCache.Factory.create()
            serializer = CacheEntryAdapterThree
        }.build()

        val teamLineUpCache = CacheFlow.CacheFlowBuilder().apply {
            datePicker = CacheClock
            repository = KeyValueCache.Factory.create()
            serializer = CacheEntryAdapterTwo
        }.build()

        val roundLineUpCache = CacheFlow.CacheFlowBuilder().apply {
            datePicker = CacheClock
            repository = KeyValueCache.Factory.create()
            serializer = CacheEntryAdapterOne
        }.build()

        // The provider is read from Auth.AuthHolder.instance when this runs, so the service uses
        // whatever auth is held at that moment.
        val lineUpService = LineUpService.LineUpServiceFactory().apply {
            provider = Auth.AuthHolder.instance
        }.createLineUpService()

        val clubsService = com.selvoro.cartolafc.clubs.repository.service.ClubsServiceImpl(
            clubsService = ElravexAPI.getClubsServiceAPI(),
            allClubsServiceAPI = ElravexAPI.getAllClubsServiceAPI()
        )

        // The clubs, position and status caches all store through AppDatabase's teamDao(). If
        // AppDatabase.instance is still null, IllegalStateException is thrown here, so this
        // definition must not run before the Application sets it up.
        val clubsCache = CacheFlow.CacheFlowBuilder().apply {
            datePicker = CacheClock
            serializer = ListJsonAdapter
            repository = CacheStorageAdapter(
                cacheDao = AppDatabase.instance?.teamDao() ?: throw IllegalStateException(
                    "Must initialize AppDatabase on Application"
                )
            )
        }.build()

        val clubRepository = ClubsRepositoryImpl(
            service = clubsService,
            cacheFlow = clubsCache
        )

        val positionCache = CacheFlow.CacheFlowBuilder().apply {
            datePicker = CacheClock
            repository = CacheStorageAdapter(
                cacheDao = AppDatabase.instance?.teamDao() ?: throw IllegalStateException(
                    "Must initialize AppDatabase on Application"
                )
            )
            serializer = PositionListJsonAdapter
        }.build()

        val positionService = PositionServiceImpl(ElravexAPI.getPositionsServiceAPI())

        val positionRepository = PositionRepositoryImpl(
            cacheFlow = positionCache,
            positionService = positionService
        )

        val statusCache = CacheFlow.CacheFlowBuilder().apply {
            datePicker = CacheClock
            repository = CacheStorageAdapter(
                cacheDao = AppDatabase.instance?.teamDao()
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            )
            serializer = StatusListJsonAdapter
        }.build()

        val statusService = StatusServiceImpl(
            service = ElravexAPI.getDalsaRioServiceAPI()
        )

        val statusRepository = StatusRepositoryImpl(
            cacheFlow = statusCache,
            service = statusService
        )

        // Every dependency is built above before this call, so a failure earlier leaves nothing
        // half wired.
        return LineUpRepositoryImpl(
            cacheFlow = lineUpCache,
            teamCacheFlow = teamLineUpCache,
            roundCacheFlow = roundLineUpCache,
            lineUpService = lineUpService,
            clubsRepository = clubRepository,
            positionRepository = positionRepository,
            dalsaRioRepository = statusRepository
        )
    }
}
