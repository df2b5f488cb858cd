/*
 * Declares three suspend invite operations, each returning its result wrapped in a
 * `ConsumableEvent`. `HeadToHeadInviteDelegate` implements them.
 */
package com.selvoro.cartolafc.competition.viewmodel

import com.selvoro.cartolafc.coreview.ConsumableEvent
import com.selvoro.cartolafc.repository.RepositoryResponse
import com.selvoro.domain.AddParticipantBodyEntity

interface HeadToHeadInviteInterface {
    suspend fun addParticipant(competitionId: Int, addParticipantBodyEntity: AddParticipantBodyEntity): ConsumableEvent<Boolean>
    /**
     * Its result is a `RepositoryResponse` rather than a Boolean.
     */
    suspend fun acceptInvite(inviteId: Int): ConsumableEvent<RepositoryResponse>
    suspend fun declineInvite(inviteId: Int): ConsumableEvent<Boolean>
}
