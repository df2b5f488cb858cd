/*
 * Checks a league name with the remote name API, sending a header token built from the current
 * user's access token, and turns a server conflict into a name-already-used exception.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.service

import com.selvoro.cartolafc.api.auth.roundrobinleague.RoundRobinLeagueNameServiceAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception.RoundRobinLeagueNameAlreadyExistException
import java.io.IOException

class RoundRobinLeagueNameServiceImpl(
    val nameApi: RoundRobinLeagueNameServiceAPI,
    val authRepository: Auth
) : RoundRobinLeagueNameService {

    @Throws(RoundRobinLeagueNameAlreadyExistException::class, IOException::class)
    override suspend fun registerName(name: String) {
        try {
            // The token is built inside the try, so a failure getting the current user propagates
            // unchanged.
            val token = getToken()
            nameApi.validateName(name, token).suspend()
        } catch (e: ElravexException.ConflictException) {
            throw RoundRobinLeagueNameAlreadyExistException()
        }
    }

    @Throws(NotLoggedException::class)
    suspend fun getToken(): String {
        return ElravexHeader.buildToken(authRepository.getCurrentUser().accessToken)
    }
}
