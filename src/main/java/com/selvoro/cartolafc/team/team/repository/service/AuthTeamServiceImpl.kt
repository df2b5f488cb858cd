/*
 * Runs each team operation against the remote API for the logged-in user. Every public method
 * first builds an authorization token from the current user's access token through getToken. It
 * then sends one request through an injected service client and waits for the result with suspend.
 * Two API errors are turned into domain exceptions: a team without a sponsor becomes
 * NeedToSelectSponsorException, and a bad request on create or update becomes
 * TeamOffensiveTextException.
 */
package com.selvoro.cartolafc.team.team.repository.service

import com.selvoro.cartolafc.api.auth.team.info.AuthTeamServiceAPI
import com.selvoro.cartolafc.api.auth.team.info.model.GetTeamErrorBodyModel
import com.selvoro.cartolafc.api.auth.team.lineup.AuthLineUpServiceAPI
import com.selvoro.cartolafc.api.auth.team.sponsors.AuthTeamSponsorsServiceAPI
import com.selvoro.cartolafc.api.auth.team.sponsors.SponsorsModel
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.gson.GsonInstance
import com.selvoro.cartolafc.api.logged.team.create.LoggedTeamCreateServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.service.mapper.TeamMapper
import java.io.IOException

class AuthTeamServiceImpl(
    private val authTeamService: AuthTeamServiceAPI,
    private val lineUpService: AuthLineUpServiceAPI,
    private val loggedTeamHistoryService: LoggedTeamCreateServiceAPI,
    private val sponsorsService: AuthTeamSponsorsServiceAPI,
    private val provider: Auth
) : AuthTeamService {

    @Throws(IOException::class, NeedToSelectSponsorException::class)
    override suspend fun fetchTeam(): Team {
        try {
            // getToken runs inside the try block, but only TeamWithoutSponsorException is caught,
            // so NotLoggedException reaches the caller unchanged.
            val token = getToken()
            val response = authTeamService.get(token).suspend()
            val teamModel = response.team
            return TeamMapper.from(teamModel)
        } catch (ex: ElravexException.TeamWithoutSponsorException) {
            // The error body still carries the team, which is needed to pick a sponsor
            val errorBodyTeamModel = GsonInstance.instance.fromJson(
                    ex.errorBodyJson, GetTeamErrorBodyModel::class.java
            ).team
            // Passes on the mapped team and the error's code, so the caller still has the team
            // while a sponsor is chosen.
            throw NeedToSelectSponsorException(TeamMapper.from(errorBodyTeamModel), ex.code)
        }
    }

    /**
     * Every public method calls this first, so a missing login fails before any request is sent.
     */
    @Throws(NotLoggedException::class)
    private suspend fun getToken(): String {
        val user = provider.getCurrentUser()
        return ElravexHeader.buildToken(user.accessToken)
    }

    @Throws(IOException::class)
    override suspend fun updateSponsors(primary: Int, secondary: Int) {
        val token = getToken()
        // No errors are translated here, so any failure from this request reaches the caller as it
        // was thrown.
        sponsorsService.updateSponsors(token, SponsorsModel(primary, secondary)).suspend()
    }

    @Throws(IOException::class, TeamOffensiveTextException::class)
    override suspend fun updateTeam(team: Team) {
        try {
            val token = getToken()
            val teamModel = TeamMapper.from(team)
            lineUpService.put(token, teamModel).suspend()
        } catch (ex: ElravexException.BadRequestException) {
            throw TeamOffensiveTextException(ex.errorMessage)
        }
    }

    @Throws(IOException::class, TeamOffensiveTextException::class)
    override suspend fun createTeam(team: Team) {
        try {
            val token = getToken()
            val teamModel = TeamMapper.from(team)
            // Same error mapping as updateTeam, but the request goes through the create client as
            // a post.
            loggedTeamHistoryService.post(token, teamModel).suspend()
        } catch (ex: ElravexException.BadRequestException) {
            throw TeamOffensiveTextException(ex.errorMessage)
        }
    }
}
