/*
 * Sends join and leave requests, then updates local league state: each method first calls the
 * participation service, then the my-leagues repository's reject(), then invalidateLeagueDetail
 * for the same slug.
 */
package com.selvoro.cartolafc.roundrobinleague.league.participate.repository

import com.selvoro.cartolafc.roundrobinleague.league.participate.repository.service.LeagueParticipationService
import com.selvoro.cartolafc.roundrobinleague.league.participate.repository.service.RoundRobinLeagueParticipateServiceImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl

class RoundRobinLeagueParticipateRepositoryImpl(
    participateService: RoundRobinLeagueParticipateServiceImpl,
    myLeaguesRepository: MyRoundRobinLeaguesRepositoryImpl
) : RoundRobinLeagueParticipateRepository {

    /**
     * The constructor takes concrete types, but the fields keep only the interfaces, so the
     * methods rely on nothing beyond them.
     */
    private val participateService: LeagueParticipationService = participateService
    private val myLeaguesRepository: MyRoundRobinLeaguesRepository = myLeaguesRepository

    override suspend fun leave(slug: String) {
        // If this call throws, the two repository steps below are skipped, so local state changes
        // only after the server call completes.
        participateService.leave(slug)
        myLeaguesRepository.reject()
        myLeaguesRepository.invalidateLeagueDetail(slug)
    }

    override suspend fun participate(slug: String) {
        participateService.participate(slug)
        myLeaguesRepository.reject()
        myLeaguesRepository.invalidateLeagueDetail(slug)
    }
}
