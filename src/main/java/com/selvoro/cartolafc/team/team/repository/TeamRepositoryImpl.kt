/*
 * Implements the team repository by reading through a cache flow and writing through an
 * authenticated team service. getTeam() asks the cache flow for the "team" key with a duration of
 * five minutes (300000 ms) and passes fetchTeam() as the loader. Each write calls the service
 * first and only then clears that same key.
 */
package com.selvoro.cartolafc.team.team.repository

import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.service.AuthTeamService
import com.selvoro.cartolafc.team.team.repository.service.AuthTeamServiceImpl
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException
import com.selvoro.cartolafc.team.team.repository.service.TeamOffensiveTextException
import java.io.IOException
import java.util.concurrent.TimeUnit

class TeamRepositoryImpl(
    cacheFlow: CacheFlowImpl<Team>,
    teamService: AuthTeamServiceImpl
) : TeamRepository {

    /**
     * The constructor takes the concrete implementations but stores them as their interfaces, so
     * the class body uses only interface methods.
     */
    private val cacheFlow: CacheFlow<Team> = cacheFlow
    private val teamService: AuthTeamService = teamService

    @Throws(
        IOException::class,
        NeedToSelectSponsorException::class,
        ElravexException.InexistentTeamException::class
    )
    override suspend fun getTeam(): CachedData<Team> {
        return cacheFlow.execute(
            CacheOptions(
                "team",
                TimeUnit.MINUTES.toMillis(5),
                { teamService.fetchTeam() }
            )
        )
    }

    override suspend fun clearCache() {
        cacheFlow.clear("team")
    }

    @Throws(IOException::class)
    override suspend fun updateSponsors(topSponsorId: Int, bottomSponsorId: Int) {
        teamService.updateSponsors(topSponsorId, bottomSponsorId)
        // Runs only if the service call returns normally, so a thrown exception leaves the cached
        // team in place.
        clearCache()
    }

    @Throws(IOException::class, TeamOffensiveTextException::class)
    override suspend fun updateTeam(team: Team) {
        teamService.updateTeam(team)
        clearCache()
    }

    @Throws(IOException::class, TeamOffensiveTextException::class)
    override suspend fun createTeam(team: Team) {
        teamService.createTeam(team)
        clearCache()
    }
}
