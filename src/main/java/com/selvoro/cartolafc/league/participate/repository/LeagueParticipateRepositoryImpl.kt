/*
 * Joins or leaves a league through the remote service. After the call returns, it calls accept()
 * and then deleteLeague with the same slug on the league repository.
 */
package com.selvoro.cartolafc.league.participate.repository

import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.cartolafc.league.participate.repository.service.LeagueParticipateServiceImpl
import com.selvoro.cartolafc.league.participate.repository.service.ParticipateLeagueService

class LeagueParticipateRepositoryImpl(
    service: LeagueParticipateServiceImpl,
    myLeaguesRepository: MyLeaguesRepositoryImpl
) : LeagueParticipateRepository {

    /**
     * The constructor takes concrete classes, but the fields store them as interfaces, so the
     * methods can only use members that the interfaces declare.
     */
    private val service: ParticipateLeagueService = service

    private val myLeaguesRepository: LeagueRepository = myLeaguesRepository

    override suspend fun participateLeague(leagueSlug: String) {
        // The also block runs only if joinLeague returns without throwing. The returned
        // DefaultErrorResponseModel is not used by this method.
        service.joinLeague(leagueSlug = leagueSlug).also {
            myLeaguesRepository.accept()
            myLeaguesRepository.deleteLeague(leagueSlug)
        }
    }

    /**
     * Leaving follows the same order as joining.
     */
    override suspend fun leaveLeague(leagueSlug: String) {
        service.leaveLeague(leagueSlug = leagueSlug).also {
            myLeaguesRepository.accept()
            myLeaguesRepository.deleteLeague(leagueSlug)
        }
    }
}
