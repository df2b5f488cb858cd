/*
 * Talks to two remote endpoints for league reactivation, and each request carries a header built
 * from the current user's access token. Fetched leagues are converted through LeagueMapper, while
 * the post and delete calls return nothing.
 */
package com.selvoro.cartolafc.league.reactivate.repository.service

import com.selvoro.cartolafc.api.auth.reactivate.ReactivationServiceAPI
import com.selvoro.cartolafc.api.auth.reactivate.RecoverReactivateLeaguesServiceApi
import com.selvoro.cartolafc.api.auth.reactivate.model.WithoutCaptainBodyModel
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.mapper.LeagueMapper

class LeagueReactivateServiceImpl(
    private val reactivationApi: ReactivationServiceAPI,
    private val recoverApi: RecoverReactivateLeaguesServiceApi,
    private val authRepository: Auth
) : LeagueReactivationService {

    /**
     * Each element from the recover endpoint is mapped one-to-one, so the list keeps the
     * endpoint's order and size.
     */
    override suspend fun fetchReactivatableLeagues(): List<League> =
        recoverApi.get(getAuthorizationToken())
            .suspend()
            .map(LeagueMapper::from)

    override suspend fun setLeagueActive(
        leagueId: String,
        hasCaptain: Boolean
    ) {
        // Sends hasCaptain wrapped in WithoutCaptainBodyModel as the body; any value produced by
        // suspend() is discarded.
        reactivationApi.post(
            getAuthorizationToken(), leagueId,
            WithoutCaptainBodyModel(hasCaptain)
        ).suspend()
    }

    override suspend fun reactivateLeague(leagueId: String) {
        // Uses the delete call on the reactivation endpoint for this league id, with no body.
        reactivationApi.delete(getAuthorizationToken(), leagueId).suspend()
    }

    /**
     * Reads the current user on every call, so each request uses the token held at that moment
     * rather than one cached at construction.
     */
    suspend fun getAuthorizationToken() = ElravexHeader
        .buildToken(authRepository.getCurrentUser().accessToken)
}
