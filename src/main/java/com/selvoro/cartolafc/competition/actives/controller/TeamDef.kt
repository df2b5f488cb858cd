/*
 * Suspending callable that returns the getTeam result from the controller's team repository.
 */
package com.selvoro.cartolafc.competition.actives.controller

class TeamDef(private val controller: CompetitionActivesController) {
    suspend operator fun invoke() = controller.teamRepository.getTeam()
}
