/*
 * Fetches the signed-in user's pending challenge invitations through the pending-invitation API
 * and turns each returned model into a ChallengeInvitation with the mapper. get makes the remote
 * call first, then maps the whole list in one pass.
 */
package com.selvoro.cartolafc.challenge.invitation.repository.service

import com.selvoro.cartolafc.api.auth.competition.invite.pending.AuthChallengePendingInvitationAPI
import com.selvoro.cartolafc.api.auth.competition.invite.pending.model.ChallengeInvitationModel
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.challenge.invitation.ChallengeInvitation
import com.selvoro.cartolafc.challenge.invitation.repository.service.mapper.ChallengeInvitationMapper
import com.selvoro.cartolafc.retrofit.suspend

class ChallengeInvitationServiceImpl(
    private val serviceApi: AuthChallengePendingInvitationAPI,
    private val auth: Auth
) : ChallengeInvitationService {

    override suspend fun get(): List<ChallengeInvitation> {
        return mapToEntity(getFromService())
    }

    internal suspend fun getFromService(): List<ChallengeInvitationModel> {
        return serviceApi.get(glbId).suspend()
    }

    private fun mapToEntity(response: List<ChallengeInvitationModel>): List<ChallengeInvitation> {
        return response.map { ChallengeInvitationMapper.from(it) }
    }

    /**
     * Reads the id from Auth on every access; when Auth throws NotLoggedException the exception is
     * swallowed and an empty string goes into the request instead, so the call is still made.
     */
    private val glbId: String
        get() {
            try {
                return auth.glbId
            } catch (exception: NotLoggedException) {
                // return empty if not logged
            }
            return ""
        }
}
