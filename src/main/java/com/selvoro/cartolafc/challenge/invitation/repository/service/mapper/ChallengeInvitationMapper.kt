/*
 * Converts a pending-invitation API model into a ChallengeInvitation, putting 0, an empty string
 * or false in place of each missing field.
 */
package com.selvoro.cartolafc.challenge.invitation.repository.service.mapper

import com.selvoro.cartolafc.api.auth.competition.invite.pending.model.ChallengeInvitationModel
import com.selvoro.cartolafc.challenge.invitation.ChallengeInvitation

object ChallengeInvitationMapper {

    /**
     * Sender name, challenge name and opponent flag all come from the nested message, so a null
     * message gives the defaults for all three.
     */
    fun from(invitation: ChallengeInvitationModel): ChallengeInvitation {
        return ChallengeInvitation(
            id = invitation.id ?: 0,
            senderId = invitation.senderId ?: 0,
            senderName = invitation.message?.senderName ?: "",
            receiverId = invitation.receiverId ?: 0,
            challengeId = invitation.challengeId ?: 0,
            challengeName = invitation.message?.challengeName ?: "",
            isOpponent = invitation.message?.isOpponent ?: false
        )
    }
}
