/*
 * Defines a suspend lookup that returns a possibly absent League wrapped in CachedData, together
 * with a Builder that wires up the concrete implementation. The builder creates a leagues
 * repository from the assigned auth, a highlight service over the shared API, and a cache flow for
 * league lists backed by the app database's team DAO. The cache flow feeds only the highlight
 * repository. The leagues repository, the highlight repository and the injected app info are then
 * passed to the implementation.
 */
package com.selvoro.cartolafc.league.prized

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.highlight.repository.HighlightRepositoryImpl
import com.selvoro.cartolafc.league.highlight.repository.service.HighlightServiceImpl
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import cache.storage.CacheStorageAdapter
import com.selvoro.cartolafc.room.AppDatabase
import dalberix.LeagueListSerializer
import com.selvoro.core.AppInfoProvider
import clock.CacheClock
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

interface BrasaVikParticipationChecker {

    @Throws(IOException::class)
    suspend fun get(): CachedData<League?>

    class Builder : KoinComponent {
        private val core: AppInfoProvider by inject()

        // Must be assigned before build is called, because build reads it right away and an
        // unassigned lateinit property throws.
        lateinit var auth: Auth

        fun build(): BrasaVikParticipationCheckerImpl {
            val myLeaguesFactory = LeagueRepository.LeagueRepositoryFactory()
            myLeaguesFactory.provider = auth
            val myLeaguesRepository = myLeaguesFactory.create()
            val highlightService = HighlightServiceImpl(ElravexAPI.highlightServiceApi)
            val cacheFlowBuilder = CacheFlow.CacheFlowBuilder<List<League>>()
            cacheFlowBuilder.datePicker = CacheClock
            // The database has to be created at application start, since build throws
            // IllegalStateException while the instance is still null.
            val database = AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            cacheFlowBuilder.repository = CacheStorageAdapter(database.teamDao())
            @Suppress("UNCHECKED_CAST")
            cacheFlowBuilder.serializer = LeagueListSerializer.instance as JsonCache<List<League>>
            val cacheFlow = cacheFlowBuilder.build()

            val highlightRepo = HighlightRepositoryImpl(highlightService, cacheFlow)
            return BrasaVikParticipationCheckerImpl(myLeaguesRepository, highlightRepo, core)
        }
    }
}
