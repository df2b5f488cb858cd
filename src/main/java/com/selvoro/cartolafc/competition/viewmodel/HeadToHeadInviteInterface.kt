package com.selvoro.cartolafc.competition.viewmodel

import com.selvoro.cartolafc.coreview.Event
import com.selvoro.cartolafc.repository.RepositoryResponse
import com.selvoro.domain.AddParticipantBodyEntity

/**
 * Accepting returns the full RepositoryResponse, while adding and declining report only a Boolean,
 * each wrapped in an Event.
 */
interface HeadToHeadInviteInterface {
    suspend fun addParticipant(competitionId: Int, addParticipantBodyEntity: AddParticipantBodyEntity): Event<Boolean>
    suspend fun acceptInvite(inviteId: Int): Event<RepositoryResponse>
    suspend fun declineInvite(inviteId: Int): Event<Boolean>
}
