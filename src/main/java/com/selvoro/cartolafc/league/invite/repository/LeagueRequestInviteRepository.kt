/*
 * Builds the repository for asking to join a league and for answering invitations, sharing one
 * Auth between the invite service's glbId provider and the my-leagues repository.
 */
package com.selvoro.cartolafc.league.invite.repository

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.invitation.repository.LeagueInvitationRepository
import com.selvoro.cartolafc.league.invite.repository.service.LeagueInviteService
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository

interface LeagueRequestInviteRepository {

    suspend fun requestInvite(slug: String)

    suspend fun acceptInvite(inviteId: Int)

    suspend fun declineInvite(inviteId: Int)

    class Builder {
        fun build(): LeagueRequestInviteRepository {
            // One Auth instance is reused for both providers. The invitation repository comes from
            // its own factory.
            val auth = Auth.Factory.make()
            return LeagueRequestInviteRepositoryImpl(
                LeagueInviteService.Builder()
                    .setGlbIdProvider(auth)
                    .build(),
                LeagueInvitationRepository.Factory.make(),
                MyLeaguesRepository.Builder().setProvider(auth).build()
            )
        }
    }
}
