/*
 * Declares the team operations for a signed-in user (fetch, create, update, set sponsors) and a
 * factory that wires the implementation to the shared API clients.
 */
package com.selvoro.cartolafc.team.team.repository.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.team.team.Team
import java.io.IOException

interface AuthTeamService {
    class AuthTeamServiceFactory {
        /**
         * Must be assigned before create() is called, because reading an unset lateinit property
         * throws UninitializedPropertyAccessException.
         */
        lateinit var provider: Auth
        fun create() : AuthTeamServiceImpl {
            return AuthTeamServiceImpl(
                ElravexAPI.authTeamServiceAPI,
                ElravexAPI.authLineUpServiceAPI,
                ElravexAPI.loggedTeamHistoryServiceAPI,
                ElravexAPI.teamSponsorsServiceAPI,
                provider
            )
        }
    }

    @Throws(IOException::class, NeedToSelectSponsorException::class)
    suspend fun fetchTeam(): Team
    @Throws(IOException::class)
    suspend fun updateSponsors(primary: Int, secondary: Int)
    @Throws(IOException::class)
    suspend fun updateTeam(team: Team)

    @Throws(IOException::class)
    suspend fun createTeam(team: Team)
}
