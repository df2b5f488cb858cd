package com.selvoro.cartolafc.challenge.viewmodel

import com.selvoro.cartolafc.coreview.Event
import com.selvoro.cartolafc.repository.RepositoryResponse
import com.selvoro.domain.AddParticipantBodyEntity

interface HeadToHeadInviteInterface {
    /**
     * Accepting returns the repository response; the other calls only report success.
     */
    suspend fun acceptInvite(inviteId: Int): Event<RepositoryResponse?>
    suspend fun declineInvite(inviteId: Int): Event<Boolean>
    suspend fun addParticipant(competitionId: Int, addParticipantBodyEntity: AddParticipantBodyEntity): Event<Boolean>
}
