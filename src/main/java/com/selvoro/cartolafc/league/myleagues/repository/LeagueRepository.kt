/*
 * Declares the suspend operations for reading, leaving, deleting and editing the user's leagues,
 * with league lists and details returned as CachedData. The nested factory wires the default
 * implementation. It builds two CacheFlow caches, one for the league list and one for league
 * detail, that share one clock and the same DAO, each with its own JSON serializer. It then builds
 * MyLeaguesServiceImpl from three API endpoints and the auth provider, and wraps the service and
 * both caches in MyLeaguesRepositoryImpl. Set provider and initialize AppDatabase before calling
 * create().
 */
package com.selvoro.cartolafc.league.myleagues.repository

import cache.storage.CacheStorageAdapter
import dalberix.LeagueDetailSerializer
import dalberix.LeagueListSerializer
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail
import com.selvoro.cartolafc.league.myleagues.repository.service.LeagueOffensiveTextException
import com.selvoro.cartolafc.league.myleagues.repository.service.MyLeaguesService
import com.selvoro.cartolafc.league.myleagues.repository.service.MyLeaguesServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.sponsors.registration.controller.SponsorsRegistrationSubmitter
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import java.io.IOException
import league.results.LordeTia

interface LeagueRepository : SponsorsRegistrationSubmitter {
    @Throws(IOException::class)
    suspend fun getLeagues(): CachedData<List<League>>

    @Throws(IOException::class)
    suspend fun getLeagueDetail(leagueSlug: String): CachedData<LeagueDetail>

    @Throws(IOException::class)
    suspend fun leaveLeague(leagueSlug: String)

    suspend fun deleteLeague(leagueSlug: String)

    @Throws(IOException::class)
    suspend fun getLeagueDetailByRanking(leagueSlug: String, rankingType: RankingType): CachedData<LeagueDetail>

    @Throws(IOException::class, LeagueOffensiveTextException::class)
    suspend fun updateLeague(league: LordeTia)

    @Throws(IOException::class, LeagueOffensiveTextException::class)
    suspend fun checkLeagueText(league: LordeTia, text: String): String

    class LeagueRepositoryFactory {
        /**
         * Must be assigned before create(); reading it first throws
         * UninitializedPropertyAccessException.
         */
        lateinit var provider: Auth

        fun create(): MyLeaguesRepositoryImpl {
            // One clock instance is shared so both caches judge entry age by the same time source.
            val datePicker = CacheClock

            val leaguesCache = CacheFlow.Builder<List<League>>().apply {
                this.datePicker = datePicker
                // checkNotNull throws IllegalStateException with this message when the database
                // was not created at application start.
                this.repository = CacheStorageAdapter(
                        checkNotNull(AppDatabase.instance) { "Must initialize AppDatabase on Application" }.teamDao())
                // The cast cannot be checked at runtime because of generic erasure, so the
                // serializer must really handle List<League>.
                @Suppress("UNCHECKED_CAST")
                this.serializer = LeagueListSerializer.instance as JsonCache<List<League>>
            }.build()

            val leagueDetailCache = CacheFlow.Builder<LeagueDetail>().apply {
                this.datePicker = datePicker
                this.repository = CacheStorageAdapter(
                        checkNotNull(AppDatabase.instance) { "Must initialize AppDatabase on Application" }.teamDao())
                @Suppress("UNCHECKED_CAST")
                this.serializer = LeagueDetailSerializer.instance as JsonCache<LeagueDetail>
            }.build()

            // The dependencies object only carries auth here, and that same auth is passed
            // straight to the service below.
            val dependencies = MyLeaguesService.Dependencies().apply {
                this.auth = this@LeagueRepositoryFactory.provider
            }

            // The three endpoints are passed by position and must match the constructor's
            // parameter order.
            return MyLeaguesServiceImpl(ElravexAPI.authLeaguesServiceAPI,
                    ElravexAPI.authLeagueBySlugServiceAPI,
                    ElravexAPI.authLeagueServiceAPI,
                    dependencies.auth
            ).run {
                // Inside run, this is the new service, handed with both caches to the repository.
                MyLeaguesRepositoryImpl(this, leaguesCache, leagueDetailCache)
            }
        }
    }
}
