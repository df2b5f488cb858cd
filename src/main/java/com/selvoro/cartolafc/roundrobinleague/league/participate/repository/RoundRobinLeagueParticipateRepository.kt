/*
 * Declares the calls for joining and leaving a league identified by a slug, plus a Factory that
 * wires one Auth into both the network service and the my-leagues repository that the
 * implementation depends on.
 */
package com.selvoro.cartolafc.roundrobinleague.league.participate.repository

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.roundrobinleague.league.participate.repository.service.LeagueParticipationService
import com.selvoro.cartolafc.roundrobinleague.league.participate.repository.service.RoundRobinLeagueParticipateServiceImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository

interface RoundRobinLeagueParticipateRepository {
    suspend fun leave(slug: String)
    suspend fun participate(slug: String)

    class Factory {
        // Must be assigned before create(); reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var provider: Auth

        fun create(): RoundRobinLeagueParticipateRepositoryImpl {
            // The AuthHolder only relays provider into the service constructor, since its auth is
            // read straight back.
            val serviceFactory = LeagueParticipationService.AuthHolder()
            serviceFactory.auth = this.provider
            return RoundRobinLeagueParticipateRepositoryImpl(
                RoundRobinLeagueParticipateServiceImpl(
                    ElravexAPI.roundRobinLeagueBySlugParticipateServiceAPI,
                    authProvider = serviceFactory.auth
                ),
                MyRoundRobinLeaguesRepository.Factory().let {
                    // The same provider is handed on before create(), so both collaborators share
                    // one Auth.
                    it.provider = this.provider
                    it.create()
                }
            )
        }
    }
}
