/*
 * Sends join and leave calls to the participation API with a header token built from the current
 * user's access token, suspending until each call finishes.
 */
package com.selvoro.cartolafc.roundrobinleague.league.participate.repository.service

import com.selvoro.cartolafc.api.auth.roundrobinleague.slug.participate.RoundRobinLeagueBySlugParticipateServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.api.retrofit.`suspend`

class RoundRobinLeagueParticipateServiceImpl(
    private val participateApi: RoundRobinLeagueBySlugParticipateServiceAPI,
    private val authProvider: Auth
) : LeagueParticipationService {

    override suspend fun leave(slug: String) {
        participateApi.leave(getToken(), slug).suspend()
    }

    override suspend fun participate(slug: String) {
        participateApi.participate(getToken(), slug).suspend()
    }

    /**
     * The current user is read on every call, so each request uses whatever token Auth holds at
     * that moment.
     */
    suspend fun getToken(): String =
        ElravexHeader.buildToken(authProvider.getCurrentUser().accessToken)
}
