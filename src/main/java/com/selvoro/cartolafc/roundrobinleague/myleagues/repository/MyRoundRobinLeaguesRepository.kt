package com.selvoro.cartolafc.roundrobinleague.myleagues.repository

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.service.MyRoundRobinLeaguesServiceImpl
import app.cache.roundrobin.ListSerializer
import app.cache.roundrobin.RoundRobinLeagueSerializer
import cache.storage.CacheStorageAdapter
import clock.CacheClock

/**
 * Repository responsible to handle the user's round robin leagues
 */
interface MyRoundRobinLeaguesRepository {

    /**
     * Get all the round robin leagues of the user.
     */
    suspend fun getMyLeagues(): CachedData<List<RoundRobinLeague>>

    /**
     * Invalidates the cached list of the user's leagues.
     */
    suspend fun reject()

    /**
     * Get detail of a round robin league.
     */
    suspend fun getLeagueDetail(slug: String): CachedData<RoundRobinLeagueDetail>

    /**
     * Delete a round robin league.
     */
    suspend fun deleteLeague(slug: String)

    /**
     * Creates a round robin league.
     */
    suspend fun createLeague(league: RoundRobinLeague): String

    /**
     * Updates a round robin league.
     */
    suspend fun updateLeague(league: RoundRobinLeague)

    /**
     * Invites members to a round robin league.
     */
    suspend fun inviteMembers(members: List<RoundRobinMember>, slug: String)

    /**
     * Removes members from a round robin league.
     */
    suspend fun removeMembers(members: List<RoundRobinMember>, slug: String)

    /**
     * Invalidates the detail given the slug.
     */
    suspend fun invalidateLeagueDetail(slug: String)

    /**
     * Responsible to create repository and its dependencies.
     */
    class Factory {

        // Must be assigned before create() runs, because createService reads it; an unset lateinit
        // property throws UninitializedPropertyAccessException.
        lateinit var provider: Auth

        // Every call runs the builders again, so repositories from separate calls do not share
        // service or cache objects.
        fun create(): MyRoundRobinLeaguesRepositoryImpl = MyRoundRobinLeaguesRepositoryImpl(
            service = createService(),
            leaguesCache = createLeaguesCache(),
            detailCache = createDetailCache()
        )

        private fun createService() = MyRoundRobinLeaguesServiceImpl(
            leaguesApi = ElravexAPI.myRoundRobinLeaguesServiceAPI,
            roundRobinLeagueApi = ElravexAPI.roundRobinLeagueServiceAPI,
            bySlugApi = ElravexAPI.roundRobinLeagueBySlugServiceAPI,
            authRepository = provider
        )

        // AppDatabase.instance must already be set when this runs, otherwise error() throws
        // IllegalStateException and no repository is built.
        private fun createDetailCache() = CacheFlow.CacheFlowBuilder<RoundRobinLeagueDetail>().apply {
            datePicker = CacheClock
            repository = CacheStorageAdapter((AppDatabase.instance ?: error("Must initialize AppDatabase on Application")).teamDao())
            serializer = RoundRobinLeagueSerializer.INSTANCE as JsonCache<RoundRobinLeagueDetail>
        }.build()

        // This cache uses the same teamDao storage as the detail cache, so its key must never
        // equal a "round_robin_league_<slug>" key.
        private fun createLeaguesCache() = CacheFlow.CacheFlowBuilder<List<RoundRobinLeague>>().apply {
            datePicker = CacheClock
            repository = CacheStorageAdapter((AppDatabase.instance ?: error("Must initialize AppDatabase on Application")).teamDao())
            serializer = ListSerializer.INSTANCE as JsonCache<List<RoundRobinLeague>>
        }.build()
    }
}
