/*
 * Clears the cached league invitations by building a league invitation repository and invalidating
 * it.
 */
package br.com.ralratro.cartolafc.repository.http

import com.selvoro.cartolafc.league.invitation.repository.LeagueInvitationRepository

suspend fun declineLeagueInvitationInvalidation() {
    val useCase = LeagueInvitationRepository.Factory.make()
    useCase.invalidate()
}
