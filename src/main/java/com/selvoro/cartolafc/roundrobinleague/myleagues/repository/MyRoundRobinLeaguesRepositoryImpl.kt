/*
 * Serves the user's round robin leagues by putting CacheFlow caches in front of the league
 * service: one entry for the league list and one entry per league detail. Reads pass a cache id, a
 * duration of 5 * 60 * 1000 and the service call to execute. Writes call the service first, then
 * clear the affected list or detail entries.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.invite.controller.InviteRejector
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.service.RoundRobinLeagueService

class MyRoundRobinLeaguesRepositoryImpl(
    private val service: RoundRobinLeagueService,
    private val leaguesCache: CacheFlow<List<RoundRobinLeague>>,
    private val detailCache: CacheFlow<RoundRobinLeagueDetail>
) : MyRoundRobinLeaguesRepository, InviteRejector {

    override suspend fun getMyLeagues(): CachedData<List<RoundRobinLeague>> {
        // The cache id is fixed, so all callers share one list entry; reject clears this same id,
        // so the two strings must stay identical.
        return leaguesCache.execute(
            CacheOptions(
                cacheId = "my_round_robin_leagues",
                cacheDuration = 5L * 60 * 1000,
                serviceCall = { service.getLeagues() }
            )
        )
    }

    override suspend fun reject() {
        leaguesCache.clear("my_round_robin_leagues")
    }

    /**
     * The list entry is cleared only after the service returns; if the service throws, reject is
     * skipped and the list entry stays.
     */
    override suspend fun createLeague(league: RoundRobinLeague): String {
        val result = service.moderateLeagueName(league)
        reject()
        return result
    }

    override suspend fun getLeagueDetail(slug: String): CachedData<RoundRobinLeagueDetail> {
        // Each slug has its own entry, e.g. slug "abc" uses "round_robin_league_abc", the key
        // invalidateLeagueDetail also builds.
        return detailCache.execute(
            CacheOptions(
                cacheId = "round_robin_league_$slug",
                cacheDuration = 5L * 60 * 1000,
                serviceCall = { service.getLeagueDetail(slug) }
            )
        )
    }

    /**
     * Inviting and removing members clear neither the list entry nor the detail entry.
     */
    override suspend fun inviteMembers(members: List<RoundRobinMember>, slug: String) {
        service.addTeams(members, slug)
    }

    override suspend fun removeMembers(members: List<RoundRobinMember>, slug: String) {
        service.removeTeams(members, slug)
    }

    override suspend fun deleteLeague(slug: String) {
        // The service call comes first, so both entries are cleared only if the delete does not
        // throw.
        service.deleteLeague(slug)
        reject()
        invalidateLeagueDetail(slug)
    }

    override suspend fun updateLeague(league: RoundRobinLeague) {
        val slug = league.slug
        service.renameLeague(league, slug)

        invalidateLeagueDetail(slug)
        reject()
    }

    override suspend fun invalidateLeagueDetail(slug: String) {
        // This key format must match the one in getLeagueDetail, or the detail entry would not be
        // cleared.
        val key = "round_robin_league_$slug"
        detailCache.clear(key)
    }
}
