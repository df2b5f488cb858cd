/*
 * Exposes a team lookup by id, friends' teams and team search as suspend calls; each one wraps its
 * service call so exceptions come back as failure results.
 */
package com.selvoro.cartolafc.remoterepository.team

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.cartolafc.retrofit.suspend

class TeamRemoteRepository(private val service: TeamService) {

    suspend fun getTeam(teamId: Int): SuspendableResult<TeamVO, Exception> = SuspendableResult.of { service.getTeam(teamId).suspend() }

    suspend fun getFacebookTeams(): SuspendableResult<FacebookTeamsVO, Exception> = SuspendableResult.of { service.getFacebookTeams().suspend() }

    /**
     * The query is passed unchanged as the q parameter.
     */
    suspend fun searchTeam(query: String): SuspendableResult<List<TeamInfoVO>, Exception> = SuspendableResult.of { service.searchTeam(query).suspend() }
}
