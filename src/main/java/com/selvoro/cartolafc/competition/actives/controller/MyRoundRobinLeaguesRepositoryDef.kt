/*
 * Suspending callable that forwards to getMyLeagues on the controller's round-robin leagues
 * repository.
 */
package com.selvoro.cartolafc.competition.actives.controller

class MyRoundRobinLeaguesRepositoryDef(private val controller: CompetitionActivesController) {
    suspend operator fun invoke() = controller.myRoundRobinLeaguesRepository.getMyLeagues()
}
