/*
 * Forwards head-to-head invite actions to HeadToHeadRepository and returns each result inside a
 * new ConsumableEvent. Accepting keeps the repository's RepositoryResponse, while declining and
 * adding a participant carry only a Boolean.
 */
package com.selvoro.cartolafc.challenge.viewmodel

import app.team.AddParticipantBody
import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.coreview.ConsumableEvent
import com.selvoro.cartolafc.repository.RepositoryResponse

/**
 * Answers of the head-to-head invite calls, each wrapped in an event so that an observer handles it
 * once.
 */
class HeadToHeadInviteDelegate(private val headToHeadRepository: HeadToHeadRepository) : HeadToHeadInviteInterface {

    override suspend fun acceptInvite(inviteId: Int): ConsumableEvent<RepositoryResponse> =
        ConsumableEvent(headToHeadRepository.acceptInvite(inviteId))

    override suspend fun declineInvite(inviteId: Int): ConsumableEvent<Boolean> =
        ConsumableEvent(headToHeadRepository.declineInvite(inviteId))

    /**
     * The competition id and body pass through unchanged; this delegate adds no checks of its own.
     */
    override suspend fun addParticipant(competitionId: Int, addParticipantBody: AddParticipantBody): ConsumableEvent<Boolean> =
        ConsumableEvent(headToHeadRepository.addParticipant(competitionId, addParticipantBody))
}
