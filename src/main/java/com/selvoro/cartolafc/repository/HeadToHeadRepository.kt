/*
 * Keeps head-to-head competitions in step between a local store and a remote service, converting
 * between DTO, VO and domain entity forms through extension functions. LiveData reads return the
 * local store's stream and, unless localOnly is set, first write the remote copy into that store.
 * One-shot reads return the remote result directly. Writes go to the remote service and reduce its
 * Success or Failure to a Boolean or RepositoryResponse. Remote deletes and leaves remove the
 * local copy only after the server succeeds, while localOnly paths touch just the local store.
 */
package com.selvoro.cartolafc.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.cartolafc.localrepository.LocalRepositoryInterface
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDTO
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDetailsDTO
import com.selvoro.cartolafc.remoterepository.RequestException
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadDetailsVO
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadRemoteRepository
import com.selvoro.cartolafc.repository.extension.toCreateVO
import com.selvoro.cartolafc.repository.extension.toDTO
import com.selvoro.cartolafc.repository.extension.toEntity
import com.selvoro.cartolafc.repository.extension.toEntityList
import com.selvoro.cartolafc.repository.extension.toSimplifiedDTO
import com.selvoro.cartolafc.repository.extension.toVO
import com.selvoro.domain.AddParticipantBodyEntity
import com.selvoro.domain.HeadToHeadDetailsEntity
import com.selvoro.domain.HeadToHeadEntity
import com.selvoro.domain.HeadToHeadInviteEntity

class HeadToHeadRepository(
    private val localRepository: LocalRepositoryInterface<HeadToHeadDTO>,
    private val detailsLocalRepository: LocalRepositoryInterface<HeadToHeadDetailsDTO>,
    private val remoteRepository: HeadToHeadRemoteRepository
) : BaseRepository() {

    suspend fun getById(
        id: Int,
        localOnly: Boolean = false
    ): LiveData<Result<HeadToHeadEntity, Exception>> = execute {
        // The local LiveData is taken before the remote fetch and is what gets returned. The
        // refresh below only saves into the store, so the caller sees new data only through this
        // stream.
        val headToHeadLocal = localRepository.getById(id)
        if (!localOnly) {
            val headToHeadRemote = remoteRepository.getById(id)
            // A failed remote fetch is silently skipped and does not reach the caller, who still
            // gets whatever the store holds.
            if (headToHeadRemote is SuspendableResult.Success) {
                localRepository.save(headToHeadRemote.value.toSimplifiedDTO())
            }
        }
        // Each emitted DTO is converted inside Result.of, so a conversion error arrives as a
        // Failure value instead of being thrown to the observer.
        return@execute Transformations.map(headToHeadLocal) { headToHeadDTO ->
            Result.of { headToHeadDTO.toEntity() }
        }
    }

    suspend fun getDetailsById(
        id: Int
    ): Result<HeadToHeadDetailsEntity, Exception> = execute {
        // Nothing is read locally here; the details store is written only as a side effect of a
        // successful fetch.
        val remoteConfrontation = remoteRepository.getById(id)
        if (remoteConfrontation is SuspendableResult.Success) {
            detailsLocalRepository.save(remoteConfrontation.value.toDTO())
        }
        // A failed request has no value, so the conversion fails inside Result.of
        return@execute Result.of { (remoteConfrontation.component1() as HeadToHeadDetailsVO).toEntity() }
    }

    suspend fun getDetailsByIdLv(
        id: Int,
        localOnly: Boolean = false
    ): LiveData<Result<HeadToHeadDetailsEntity, Exception>> = execute {
        // Same flow as getById, but against the details store, and it saves the full DTO rather
        // than the simplified one.
        val headToHeadLocal = detailsLocalRepository.getById(id)
        if (!localOnly) {
            val headToHeadRemote = remoteRepository.getById(id)
            if (headToHeadRemote is SuspendableResult.Success) {
                detailsLocalRepository.save(headToHeadRemote.value.toDTO())
            }
        }
        return@execute Transformations.map(headToHeadLocal) { headToHeadDTO ->
            Result.of { headToHeadDTO.toEntity() }
        }
    }

    suspend fun getPendingInvites(): Result<List<HeadToHeadInviteEntity>, Exception> = execute {
        // The error half of the response is dropped, so a failed request shows up only through
        // what Result.of makes of the conversion.
        val (invites, _) = remoteRepository.getPendingInvites()
        return@execute Result.of { invites.toEntityList() }
    }

    /**
     * Local-only removal with no server call; compare deleteConfrontation, which also deletes
     * remotely.
     */
    suspend fun deleteHeadToHead(headToHeadEntity: HeadToHeadEntity) {
        localRepository.delete(headToHeadEntity.toDTO())
    }

    suspend fun addParticipant(
        competitionId: Int,
        addParticipantBodyEntity: AddParticipantBodyEntity
    ): Boolean = execute {
        val addParticipantBody = addParticipantBodyEntity.toVO()
        // Only Success or Failure is reported; the error itself is discarded.
        val serverResponse = remoteRepository.addParticipant(competitionId, addParticipantBody)
        return@execute when (serverResponse) {
            is SuspendableResult.Success -> true
            is SuspendableResult.Failure -> false
        }
    }

    suspend fun acceptInvite(inviteId: Int): RepositoryResponse = execute {
        val serverResponse = remoteRepository.acceptInvite(inviteId)
        return@execute when (serverResponse) {
            is SuspendableResult.Success -> RepositoryResponse.SUCCESS
            is SuspendableResult.Failure -> {
                // The safe cast yields null for errors that are not RequestException, so only a
                // RequestException with code 409 gives CONFLICT. Every other failure gives
                // GENERIC_ERROR.
                when ((serverResponse.error as? RequestException)?.code) {
                    409 -> RepositoryResponse.CONFLICT
                    else -> RepositoryResponse.GENERIC_ERROR
                }
            }
        }
    }

    suspend fun declineInvite(inviteId: Int): Boolean = execute {
        val serverResponse = remoteRepository.declineInvite(inviteId)
        return@execute when (serverResponse) {
            is SuspendableResult.Success -> true
            is SuspendableResult.Failure -> false
        }
    }

    suspend fun saveConfrontation(
        entity: HeadToHeadEntity,
        localOnly: Boolean
    ): Boolean = execute {
        // A localOnly save never contacts the server and always reports true.
        if (localOnly) {
            localRepository.save(entity.toDTO())
            return@execute true
        }
        return@execute when (val response =
            if (entity.id != 0) {
                remoteRepository.updateConfrontation(entity.toVO())
            } else {
                // When toCreateVO returns null, no request is sent and the null branch below
                // returns false.
                entity.toCreateVO()?.let {
                    remoteRepository.createConfrontation(
                        it
                    )
                }
            }) {
            is SuspendableResult.Success -> true
            is SuspendableResult.Failure -> false
            null -> false
        }
    }

    suspend fun deleteConfrontation(
        entity: HeadToHeadEntity,
        localOnly: Boolean
    ): Boolean {
        if (localOnly) {
            localRepository.delete(entity.toDTO())
            return true
        }
        // The local copy is deleted only after the server confirms, so a failed request leaves the
        // cache untouched.
        return when (val response = remoteRepository.deleteConfrontation(entity.id)) {
            is SuspendableResult.Success -> {
                localRepository.delete(entity.toDTO())
                true
            }
            is SuspendableResult.Failure -> false
        }
    }

    suspend fun leaveConfrontation(entity: HeadToHeadEntity): Boolean {
        return when (val response: SuspendableResult<Unit, Exception> =
            remoteRepository.leaveConfrontation(
                entity.id
            )) {
            is SuspendableResult.Success -> {
                // Leaving drops the local copy just as a delete does, and only on server success.
                localRepository.delete(entity.toDTO())
                true
            }
            is SuspendableResult.Failure -> false
        }
    }

    suspend fun removeParticipant(id: Int, oldId: Int): Boolean = execute {
        // An oldId of 0 or below means there is nothing on the server to remove, so it returns
        // true without a request. For example, oldId 0 gives true, while oldId 5 triggers
        // removeParticipant.
        return@execute if (oldId > 0) {
            when (remoteRepository.removeParticipant(id, oldId)) {
                is SuspendableResult.Success -> true
                is SuspendableResult.Failure -> false
            }
        } else {
            true
        }
    }
}
