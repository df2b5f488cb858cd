package com.selvoro.cartolafc.challenge.invitation.repository.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.invitation.ChallengeInvitation

interface ChallengeInvitationService {

    suspend fun get(): List<ChallengeInvitation>

    object Factory {

        // Binds the implementation to the pending-invitation endpoint on ElravexAPI and to an Auth
        // from its factory.
        fun make(): ChallengeInvitationService {
            val auth = Auth.Factory.make()
            return ChallengeInvitationServiceImpl(ElravexAPI.authChallengePendingInvitation, auth)
        }
    }
}
