/*
 * Declares a suspending source of all league invitations, and a factory that wires the
 * implementation to the shared authenticated invitation API and a newly made Auth.
 */
package com.selvoro.cartolafc.league.invitation.repository.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.invitation.AllLeagueInvitations

interface LeagueInvitationService {

    suspend fun get(): AllLeagueInvitations

    object Factory {
        fun make(): LeagueInvitationService {
            val auth = Auth.Factory.make()
            return LeagueInvitationServiceImpl(
                ElravexAPI.authLeagueInvitationServiceAPI,
                auth
            )
        }
    }
}
