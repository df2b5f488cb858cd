/*
 * Carries out the invite operations by passing each call to `HeadToHeadRepository` and wrapping
 * its result, unchanged, in a `ConsumableEvent`. Its coroutine context comes from the injected
 * `ExecutableScope`, which defaults to the IO dispatcher.
 */
package com.selvoro.cartolafc.competition.viewmodel

import com.selvoro.cartolafc.coreview.ConsumableEvent
import com.selvoro.cartolafc.repository.HeadToHeadRepository
import com.selvoro.cartolafc.repository.RepositoryResponse
import com.selvoro.core.ExecutableScope
import com.selvoro.domain.AddParticipantBodyEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class HeadToHeadInviteDelegate(private val headToHeadRepository: HeadToHeadRepository, private val scope: ExecutableScope = ExecutableScope(Dispatchers.IO)) : HeadToHeadInviteInterface, CoroutineScope {

    /**
     * This context is only used by coroutines launched on this object. The suspend methods below
     * never switch to it, so they run in the caller's context.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override suspend fun addParticipant(competitionId: Int, addParticipantBodyEntity: AddParticipantBodyEntity): ConsumableEvent<Boolean> {
        val result = headToHeadRepository.addParticipant(competitionId, addParticipantBodyEntity)
        return ConsumableEvent(result)
    }

    /**
     * This is the only operation that wraps a `RepositoryResponse` instead of a Boolean.
     */
    override suspend fun acceptInvite(inviteId: Int): ConsumableEvent<RepositoryResponse> {
        val result = headToHeadRepository.acceptInvite(inviteId)
        return ConsumableEvent(result)
    }

    override suspend fun declineInvite(inviteId: Int): ConsumableEvent<Boolean> {
        val result = headToHeadRepository.declineInvite(inviteId)
        return ConsumableEvent(result)
    }

}
