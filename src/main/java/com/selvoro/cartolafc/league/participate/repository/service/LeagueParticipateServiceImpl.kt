/*
 * Sends join requests as POST calls and leave requests as DELETE calls on the association API.
 * Each call carries a header token built from the current user's access token.
 */
package com.selvoro.cartolafc.league.participate.repository.service

import com.selvoro.cartolafc.api.auth.league.slug.association.AuthLeagueBySlugAssociationServiceAPI
import com.selvoro.cartolafc.api.exception.DefaultErrorResponseModel
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth

class LeagueParticipateServiceImpl(
    private val api: AuthLeagueBySlugAssociationServiceAPI,
    private val auth: Auth
) : ParticipateLeagueService {

    override suspend fun joinLeague(leagueSlug: String): DefaultErrorResponseModel =
        api.post(getToken(), leagueSlug).suspend()

    override suspend fun leaveLeague(leagueSlug: String): DefaultErrorResponseModel =
        api.delete(getToken(), leagueSlug).suspend()

    /**
     * The token is built on every call and not cached, so each request uses the access token that
     * auth holds at that moment.
     */
    private suspend fun getToken() = ElravexHeader.buildToken(auth.getCurrentUser().accessToken)
}
