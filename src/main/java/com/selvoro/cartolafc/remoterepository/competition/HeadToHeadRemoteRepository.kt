/*
 * Wraps each head-to-head competition call on HeadToHeadService in a SuspendableResult, so an
 * exception thrown while awaiting the request becomes a Failure instead of propagating to the
 * caller. Each method sends one request, awaits it through suspend() and returns the result
 * untouched, except acceptInvite, which also rewrites ElravexException failures. The only state is
 * the injected service.
 */
package com.selvoro.cartolafc.remoterepository.competition

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.remoterepository.RequestException

class HeadToHeadRemoteRepository(private val service: HeadToHeadService) {
    /**
     * Only rule, title and description go into the update body; the id is sent separately by
     * updateConfrontation.
     */
    private fun HeadToHeadVO.toUpdateVO() =
        HeadToHeadUpdateVO(
            rule,
            title,
            description
        )

    suspend fun addParticipant(
        competitionId: Int,
        addParticipantBodyVO: AddParticipantBodyVO
    ): SuspendableResult<DefaultResponseVO, Exception> {
        // The competition id and the body are passed through as given, with no checks on either.
        return SuspendableResult.of { service.addParticipant(competitionId, addParticipantBodyVO).suspend() }
    }

    suspend fun removeParticipant(id: Int, oldId: Int): SuspendableResult<DefaultResponseVO, Exception> {
        // The id selects the competition, while oldId is wrapped in TimeIDVO and sent as the
        // request body.
        return SuspendableResult.of { service.removeParticipant(id, TimeIDVO(oldId)).suspend() }
    }

    suspend fun getFinishedHeadToHeads(): SuspendableResult<List<HeadToHeadDetailsVO>, Exception> {
        return SuspendableResult.of { service.getFinishedHeadToHeads().suspend() }
    }

    suspend fun createConfrontation(headToHeadCreateVO: HeadToHeadCreateVO): SuspendableResult<DefaultResponseVO, Exception> {
        return SuspendableResult.of { service.createConfrontation(headToHeadCreateVO).suspend() }
    }

    suspend fun updateConfrontation(headToHeadVO: HeadToHeadVO): SuspendableResult<DefaultResponseVO, Exception> {
        return SuspendableResult.of {
            // Any exception from the service call or from suspend() is caught by
            // SuspendableResult.of and returned as a Failure.
            service.updateConfrontation(headToHeadVO.id, headToHeadVO.toUpdateVO()).suspend()
        }
    }

    suspend fun leaveConfrontation(competitionId: Int): SuspendableResult<DefaultResponseVO, Exception> {
        return SuspendableResult.of { service.leaveConfrontation(competitionId).suspend() }
    }

    suspend fun getById(competitionId: Int): SuspendableResult<HeadToHeadDetailsVO, Exception> {
        return SuspendableResult.of { service.getById(competitionId).suspend() }
    }

    suspend fun acceptInvite(inviteId: Int): SuspendableResult<DefaultResponseVO, Exception> {
        val requestResult = SuspendableResult.of<DefaultResponseVO, Exception> {
            service.acceptInvite(inviteId).suspend()
        }
        // Elravex API errors are exposed to callers as RequestException
        return when (requestResult) {
            is SuspendableResult.Success -> requestResult
            is SuspendableResult.Failure -> {
                // This is the exception caught while the invite request was awaited.
                val error = requestResult.error
                if (error is ElravexException) {
                    // A ElravexException with a null message still maps, keeping its code and
                    // carrying an empty message.
                    SuspendableResult.error(RequestException(error.code, error.message ?: ""))
                } else {
                    // Any other failure is returned as the same Failure object, with its original
                    // exception.
                    requestResult
                }
            }
        }
    }

    suspend fun declineInvite(inviteId: Int): SuspendableResult<DefaultResponseVO, Exception> {
        return SuspendableResult.of { service.declineInvite(inviteId).suspend() }
    }

    suspend fun deleteConfrontation(competitionId: Int): SuspendableResult<DefaultResponseVO, Exception> {
        // Errors come back as a Failure, as they do for the other plain calls.
        return SuspendableResult.of { service.deleteConfrontation(competitionId).suspend() }
    }
}
