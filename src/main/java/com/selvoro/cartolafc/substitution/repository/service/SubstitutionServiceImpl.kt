/*
 * Fetches substitution lists from three remote service calls and converts each returned item to a
 * Substitution with toSubstitution. The unfiltered fetch first builds an authorization token from
 * the current user's access token, while the by-team and by-round fetches send only ids. Each
 * method awaits its call inside the caller's coroutine.
 */
package com.selvoro.cartolafc.substitution.repository.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.auth.team.substitution.AuthTeamSubstitutionsServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.`suspend`
import com.selvoro.cartolafc.api.team.substitutions.teamid.TeamSubstitutionsByIdServiceAPI
import com.selvoro.cartolafc.auth.Auth
import mapper.toSubstitution
import substitution.Substitution

class SubstitutionServiceImpl(
    val authApi: AuthTeamSubstitutionsServiceAPI,
    val byIdApi: TeamSubstitutionsByIdServiceAPI,
    val tokenProvider: Auth
) : SubstitutionService {

    override suspend fun fetchSubstitutions(): List<Substitution> {
        // getToken suspends to read the current user, so the token is rebuilt on every fetch
        // rather than cached.
        val call = authApi.get(getToken())
        // The map keeps the response's order, producing one Substitution per returned item.
        return call.suspend().map {
            it.toSubstitution()
        }
    }

    override suspend fun fetchSubstitutionsByTeam(id: Int): List<Substitution> {
        val call = byIdApi.get(id)
        return call.suspend().map {
            it.toSubstitution()
        }
    }

    override suspend fun fetchSubstitutionsByRound(id: Int, rodada: Int): List<Substitution> {
        // This call goes through the shared ElravexAPI object, not a constructor parameter, so it
        // cannot be swapped when the service is built.
        val call = ElravexAPI.substitutionsByIdAndRoundServiceAPI.get(id, rodada)
        return call.suspend().map {
            it.toSubstitution()
        }
    }

    // Builds the authorization token from the current credentials.
    suspend fun getToken(): String = ElravexHeader.buildToken(tokenProvider.getCurrentUser().accessToken)
}
