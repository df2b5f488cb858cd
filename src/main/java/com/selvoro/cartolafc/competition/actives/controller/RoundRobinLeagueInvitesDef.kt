/*
 * Suspending callable that forwards to fetchInvites on the controller's round-robin invite
 * repository.
 */
package com.selvoro.cartolafc.competition.actives.controller

class RoundRobinLeagueInvitesDef(private val controller: CompetitionActivesController) {
    suspend operator fun invoke() =
        controller.roundRobinLeagueInviteRepository.fetchInvites()
}
