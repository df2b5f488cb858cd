/*
 * Declares joining and leaving a league by slug, plus a factory that builds the implementation.
 * The factory passes one Auth instance to both the slug association service and a league
 * repository, and the service uses a shared API object from ElravexAPI.
 */
package com.selvoro.cartolafc.league.participate.repository

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.participate.repository.service.LeagueParticipateServiceImpl
import com.selvoro.cartolafc.league.participate.repository.service.ParticipateLeagueService

/**
 * Repository to join and leave leagues.
 */
interface LeagueParticipateRepository {

    /**
     * Join a league by its slug.
     */
    suspend fun participateLeague(leagueSlug: String)

    /**
     * Leave a league by its slug.
     */
    suspend fun leaveLeague(leagueSlug: String)

    /**
     * LeagueParticipateRepository factory.
     */
    class Factory {

        // Must be assigned before create() is called, because reading an unset lateinit property
        // throws UninitializedPropertyAccessException.
        lateinit var auth: Auth

        fun create(): LeagueParticipateRepositoryImpl {
            // The same Auth goes through Dependencies.provider into the service, so the service
            // and the league repository share one authentication source.
            val dependencies = ParticipateLeagueService.Dependencies().apply {
                provider = auth
            }

            // Returns the concrete type, which gives callers the implementation rather than only
            // the interface.
            return LeagueParticipateRepositoryImpl(
                service = LeagueParticipateServiceImpl(
                    api = ElravexAPI.authLeagueBySlugAssociationServiceAPI,
                    auth = dependencies.provider
                ),
                myLeaguesRepository = LeagueRepository.LeagueRepositoryFactory().apply {
                    provider = auth
                }.create()
            )
        }
    }
}
