/*
 * Each invite action forwards to LeagueInviteService, then calls invalidate on the invitation and
 * my-leagues repositories, so both are marked after any request, acceptance or decline.
 */
package com.selvoro.cartolafc.league.invite.repository

import com.selvoro.cartolafc.league.invitation.repository.LeagueInvitationRepository
import com.selvoro.cartolafc.league.invite.repository.service.LeagueInviteService
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository

class LeagueRequestInviteRepositoryImpl(
    private val service: LeagueInviteService,
    private val leagueInvitationRepository: LeagueInvitationRepository,
    private val myLeaguesRepository: MyLeaguesRepository
) : LeagueRequestInviteRepository {

    override suspend fun requestInvite(slug: String) {
        service.requestInvite(slug)
        invalidateCache()
    }

    override suspend fun acceptInvite(inviteId: Int) {
        service.acceptInvite(inviteId)
        invalidateCache()
    }

    override suspend fun declineInvite(inviteId: Int) {
        service.declineInvite(inviteId)
        invalidateCache()
    }

    /**
     * Runs only after the service call returns. If that call throws, neither repository is
     * invalidated. Invitations are invalidated before my leagues.
     */
    private suspend fun invalidateCache() {
        leagueInvitationRepository.invalidate()
        myLeaguesRepository.invalidate()
    }

}
