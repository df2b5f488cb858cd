/*
 * Fetches the current user's finished knockout leagues: it builds a header token from the user's
 * access token, awaits the API call and maps each returned item to a League.
 */
package com.selvoro.cartolafc.league.finished.repository.service

import com.selvoro.cartolafc.league.mapper.LeagueMapper
import com.selvoro.cartolafc.api.auth.competition.knockout.finished.AuthKnockoutFinished
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.finished.repository.FinishedKnockoutService

internal class FinishedKnockoutServiceImpl(
    private val api: AuthKnockoutFinished,
    private val authManager: Auth
) : FinishedKnockoutService {

    /**
     * An empty response yields an empty list, because map produces exactly one League per item.
     */
    override suspend fun fetchFinishedKnockouts(): List<League> {
        return api.get(getToken())
            .suspend()
            .map(LeagueMapper::from)
    }

    /**
     * The token is built from the current user's access token on every call.
     */
    private suspend fun getToken(): String =
        ElravexHeader.buildToken(authManager.getCurrentUser().accessToken)

}
