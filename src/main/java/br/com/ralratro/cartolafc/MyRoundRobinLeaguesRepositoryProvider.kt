/*
 * Builds the round-robin league repository, combining a service over three ElravexAPI endpoints
 * with two caches persisted through the app database's team DAO. One cache holds a list of leagues
 * and the other a single league detail, and both use CacheClock as their date source. Auth is read
 * once per call, and each call returns a new repository.
 */
package br.com.ralratro.cartolafc

import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.service.MyRoundRobinLeaguesServiceImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.service.RoundRobinLeagueService
import com.selvoro.cartolafc.room.AppDatabase
import org.koin.core.scope.Scope
import app.parameters.ParameterValues
import app.cache.roundrobin.ListSerializer
import app.cache.roundrobin.RoundRobinLeagueSerializer
import cache.storage.CacheStorageAdapter

/**
 * Scope and parameters are never read; they exist only to match the (Scope, ParameterValues) ->
 * MyRoundRobinLeaguesRepository function shape.
 */
object MyRoundRobinLeaguesRepositoryProvider : Function2<Scope, ParameterValues, MyRoundRobinLeaguesRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParameterValues
    ): MyRoundRobinLeaguesRepository {
        // Auth.AuthHolder.instance is read at resolution time. The service gets that same value back from
        // dependencies.auth.
        val dependencies = RoundRobinLeagueService.Dependencies()
        dependencies.auth = Auth.AuthHolder.instance

        // Arguments go in the order service, list cache, detail cache. The service is built first,
        // so it already exists if a later database check throws.
        return MyRoundRobinLeaguesRepositoryImpl(
            MyRoundRobinLeaguesServiceImpl(
                ElravexAPI.myRoundRobinLeaguesServiceAPI,
                ElravexAPI.roundRobinLeagueServiceAPI,
                ElravexAPI.roundRobinLeagueBySlugServiceAPI,
                dependencies.auth
            ),
            CacheFlow.Builder<List<RoundRobinLeague>>().apply {
                datePicker = CacheClock
                // A null AppDatabase.instance raises IllegalStateException here, at resolution,
                // before the detail cache is built.
                repository = CacheStorageAdapter(
                    (AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                )
                // Erased generics mean this cast checks only that ListSerializer.INSTANCE is a
                // JsonCache, not its element type.
                serializer = ListSerializer.INSTANCE as JsonCache<List<RoundRobinLeague>>
            }.build(),
            CacheFlow.Builder<RoundRobinLeagueDetail>().apply {
                datePicker = CacheClock
                // The detail cache repeats the null check and DAO lookup separately from the list
                // cache above.
                repository = CacheStorageAdapter(
                    (AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                )
                // As with the list cache, the cast fixes the generic type only at compile time.
                serializer = RoundRobinLeagueSerializer.INSTANCE as JsonCache<RoundRobinLeagueDetail>
            }.build()
        )
    }
}
