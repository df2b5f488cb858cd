/*
 * Declares the invite actions a view model offers. Accepting returns the repository response,
 * while declining and adding a participant return only a success flag, each wrapped in a
 * ConsumableEvent.
 */
package com.selvoro.cartolafc.challenge.viewmodel

import com.selvoro.cartolafc.coreview.ConsumableEvent
import com.selvoro.cartolafc.repository.RepositoryResponse
import app.team.AddParticipantBody

interface HeadToHeadInviteInterface {
    suspend fun acceptInvite(inviteId: Int): ConsumableEvent<RepositoryResponse>
    suspend fun declineInvite(inviteId: Int): ConsumableEvent<Boolean>
    suspend fun addParticipant(competitionId: Int, addParticipantBody: AddParticipantBody): ConsumableEvent<Boolean>
}
