/*
 * Checks whether a team name is available by calling the logged team API with a token built from
 * the current user's access token. A conflict response becomes TeamNameAlreadyExistsException.
 */
package com.selvoro.cartolafc.teamview.registration.validateteamname.service

import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.logged.team.LoggedTeamServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.teamview.registration.validateteamname.exception.TeamNameAlreadyExistsException
import java.io.IOException

class TeamNameServiceImpl(private val teamApi: LoggedTeamServiceAPI,
    private val sessionProvider: Auth) : TeamNameService {

    /**
     * Returns normally when the request completes without an exception. Callers treat that as the
     * name being available.
     */
    @Throws(TeamNameAlreadyExistsException::class, IOException::class)
    override suspend fun checkAvailability(name: String) {
        try {
            // The response body is ignored; other ElravexException types and IOException propagate
            // unchanged.
            teamApi.get(getAuthToken(), name).suspend()
        } catch (e: ElravexException.ConflictException) {
            // A conflict response means the name is already taken
            throw TeamNameAlreadyExistsException()
        }
    }

    /**
     * Reads the current user's access token on every call and passes it to
     * ElravexHeader.buildToken. The annotation declares NotLoggedException for Java callers.
     */
    @Throws(NotLoggedException::class)
    suspend fun getAuthToken(): String = ElravexHeader.buildToken(sessionProvider.getCurrentUser().accessToken)
}
