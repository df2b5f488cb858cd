/*
 * Suspending callable that returns whatever the controller's leagues repository getLeagues yields.
 */
package com.selvoro.cartolafc.competition.actives.controller

class MyLeaguesRepositoryDef(private val controller: CompetitionActivesController) {
    suspend operator fun invoke() = controller.myLeaguesRepository.getLeagues()
}
