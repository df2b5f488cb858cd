package com.selvoro.cartolafc.league.participate.repository.service

import com.selvoro.cartolafc.api.exception.DefaultErrorResponseModel
import com.selvoro.cartolafc.auth.Auth

interface ParticipateLeagueService {

    /**
     * Join into a league with the `leagueSlug`.
     */
    suspend fun joinLeague(leagueSlug: String): DefaultErrorResponseModel

    /**
     * Leave a league with the `leagueSlug`.
     */
    suspend fun leaveLeague(leagueSlug: String): DefaultErrorResponseModel

    /**
     * Reading provider before it is assigned throws, as it is lateinit.
     */
    class Dependencies {
        lateinit var provider: Auth
    }
}
