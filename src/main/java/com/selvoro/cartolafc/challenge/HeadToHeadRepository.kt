/*
 * Keeps head-to-head challenges in step between a remote service and a local store, and turns the
 * stored or fetched rows into the app's models. Reads generally write a successful remote result
 * into the local store and then return either the local LiveData stream mapped into a Result or a
 * Result built directly from the remote value. Writes go to the remote service first and update
 * the local store only after success. Accepting or declining an invite also starts a background
 * clear of the challenge-invite cache.
 */
package com.selvoro.cartolafc.challenge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.exception.ChallengeOffensiveTextException
import com.selvoro.cartolafc.invite.challenge.repository.ChallengeInviteRepository
import com.selvoro.cartolafc.remoterepository.RequestException
import com.selvoro.cartolafc.remoterepository.competition.AddParticipantBodyVO
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadCreateVO
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadRemoteRepository
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadVO
import com.selvoro.cartolafc.repository.BaseRepository
import com.selvoro.cartolafc.repository.RepositoryResponse
import com.selvoro.cartolafc.room.EntityDao
import com.selvoro.core.NotFoundException
import app.headtohead.db.HeadToHeadDTO
import app.headtohead.db.HeadToHeadDaoHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import headtohead.mapper.HeadToHeadMapper
import app.team.AddParticipantBody
import app.team.HeadToHeadDetails
import app.team.HeadToHeadEntity
import app.team.MatchSummary

/**
 * Two local handles are kept: the injected EntityDao, exposed as cache, is used by getById and
 * saveConfrontation, while localDataSource.dao serves the other reads and all deletions.
 */
class HeadToHeadRepository(
    headToHeadDao: EntityDao<HeadToHeadDTO>,
    val localDataSource: HeadToHeadDaoHolder,
    val remoteRepository: HeadToHeadRemoteRepository
) : BaseRepository() {
    val cache: EntityDao<HeadToHeadDTO> = headToHeadDao

    /**
     * The local stream is obtained before the remote fetch; a failed remote call skips the insert
     * and leaves whatever is already stored to be returned.
     */
    suspend fun getFinishedHeadToHeads(localOnly: Boolean = false) = execute {
        val finishedHeadToHeads = localDataSource.dao.getFinishedHeadToHeads()
        if (!localOnly) {
            // Refresh the local cache with the remote list before observing it
            val remoteFinished = remoteRepository.getFinishedHeadToHeads()
            if (remoteFinished is SuspendableResult.Success) {
                localDataSource.dao.insertAll(
                    ArrayList(remoteFinished.value.map { HeadToHeadMapper.toHeadToHeadDetails(it) })
                )
            }
        }
        // switchMap wraps each emitted list in a fresh Result, so an exception thrown while
        // mapping a row becomes a Failure value instead of escaping to the observer.
        finishedHeadToHeads
            .switchMap {
                MutableLiveData(
                    Result.of<List<HeadToHeadDetails>, Exception> {
                        it.map { dto ->
                            HeadToHeadMapper.toDetailsModel(
                                dto
                            )
                        }
                    }
                )
            }
    }

    /**
     * Success returns SUCCESS at once, without waiting for the invite cache clear launched
     * alongside it.
     */
    suspend fun acceptInvite(inviteId: Int): RepositoryResponse = execute {
        when (val response = remoteRepository.acceptInvite(inviteId)) {
            is SuspendableResult.Success -> {
                // Clears the cached challenge invites in the background
                GlobalScope.launch(Dispatchers.IO) {
                    ChallengeInviteRepository.Factory().apply {
                        provider = Auth.AuthHolder.instance
                    }.create().clearCache()
                }
                RepositoryResponse.SUCCESS
            }
            is SuspendableResult.Failure -> {
                // A failure whose error is not a RequestException yields a null code here and
                // falls through to GENERIC_ERROR, as does any code other than 409.
                val e = response.error as? RequestException
                when (e?.code) {
                    409 -> RepositoryResponse.CONFLICT
                    else -> RepositoryResponse.GENERIC_ERROR
                }
            }
        }
    }

    suspend fun addParticipant(
        competitionId: Int,
        addParticipantBody: AddParticipantBody
    ): Boolean = execute {
        val body = AddParticipantBodyVO(addParticipantBody.teamId, addParticipantBody.isOpponentLeader)
        when (remoteRepository.addParticipant(competitionId, body)) {
            is SuspendableResult.Success -> true
            is SuspendableResult.Failure -> false
        }
    }

    /**
     * Same flow as acceptInvite, but reports only true or false, with no distinction for a 409
     * conflict.
     */
    suspend fun declineInvite(inviteId: Int): Boolean = execute {
        when (remoteRepository.declineInvite(inviteId)) {
            is SuspendableResult.Success -> {
                GlobalScope.launch(Dispatchers.IO) {
                    ChallengeInviteRepository.Factory().apply {
                        provider = Auth.AuthHolder.instance
                    }.create().clearCache()
                }
                true
            }
            is SuspendableResult.Failure -> false
        }
    }

    /**
     * Not wrapped in execute. With localOnly the row is removed locally and true is returned
     * without contacting the server.
     */
    suspend fun deleteConfrontation(id: Int, localOnly: Boolean): Boolean {
        if (localOnly) {
            localDataSource.dao.deleteById(id)
            return true
        }

        // The local row is removed only after the server confirms deletion; on failure it stays
        // and false is returned.
        return when (remoteRepository.deleteConfrontation(id)) {
            is SuspendableResult.Success -> {
                localDataSource.dao.deleteById(id)
                true
            }
            is SuspendableResult.Failure -> false
        }
    }

    /**
     * Reads and writes the cache handle rather than localDataSource, storing the flat
     * HeadToHeadDTO shape instead of the details shape.
     */
    suspend fun getById(id: Int, localOnly: Boolean) = execute {
        val localConfrontation = cache.getById(id)
        if (!localOnly) {
            val remoteConfrontation = remoteRepository.getById(id)
            if (remoteConfrontation is SuspendableResult.Success) {
                val value = remoteConfrontation.value
                // The status map is keyed by team id with partner entries written first, so a team
                // listed in both squads ends up with its opponent status. A null participant list
                // is treated as empty.
                cache.insert(
                    HeadToHeadDTO(
                        value.id,
                        value.rule,
                        value.title,
                        value.ownerTeamId,
                        value.description,
                        HeadToHeadMapper.toTeamIds(value.partnerSquad),
                        value.opponentSquad.leaderTeamId,
                        HeadToHeadMapper.toTeamIds(value.opponentSquad),
                        value.createDate,
                        HashMap<Int, String>().apply {
                            (value.partnerSquad.participantList ?: listOf()).forEach { put(it.teamId, it.status) }
                            (value.opponentSquad.participantList ?: listOf()).forEach { put(it.teamId, it.status) }
                        }
                    )
                )
            }
        }

        localConfrontation.switchMap {
            MutableLiveData(
                Result.of<HeadToHeadEntity, Exception> {
                    // A missing row emits a Failure holding NotFoundException rather than a null
                    // entity.
                    val dto = it ?: throw NotFoundException()
                    HeadToHeadEntity(
                        dto.id,
                        dto.rule,
                        dto.title,
                        dto.ownerTeamId,
                        dto.description,
                        dto.partnersTeamIds?.toMutableList(),
                        dto.opponentLeaderId,
                        dto.opponentsTeamIds?.toMutableList(),
                        dto.createDate,
                        dto.teamStatus
                    )
                }
            )
        }
    }

    /**
     * Unlike getDetailsByIdLv, the result comes straight from the remote response; the local
     * insert is only a side effect, and a remote failure is not backed by local data.
     */
    suspend fun getDetailsById(id: Int) = execute {
        val remoteConfrontation = remoteRepository.getById(id)
        if (remoteConfrontation is SuspendableResult.Success) {
            val entity = HeadToHeadMapper.toHeadToHeadDetails(remoteConfrontation.value)
            localDataSource.dao.insertAll(arrayListOf(entity))
        }

        Result.of<HeadToHeadDetails, Exception> {
            // component1() gives the value on success and null on failure, so any remote failure
            // becomes a Failure holding NotFoundException.
            val result = remoteConfrontation.component1() ?: throw NotFoundException()
            HeadToHeadDetails(
                id = result.id,
                title = result.title,
                description = result.description,
                ownerTeamId = result.ownerTeamId,
                rule = result.rule,
                startRound = result.startRound,
                endRound = result.endRound,
                status = result.status,
                type = result.type,
                createDate = result.createDate,
                partnerSquad = HeadToHeadMapper.toSquadWithTeams(result.partnerSquad),
                opponentSquad = HeadToHeadMapper.toSquadWithTeams(result.opponentSquad),
                historyList = result.resultVO.confrontationList.mapIndexed { index, confrontationVO  ->
                    with(confrontationVO) {
                        // Each confrontation's position plus one is passed as its round number, so
                        // with three confrontations the scores are looked up for rounds 1, 2 and
                        // 3.
                        MatchSummary(
                            HeadToHeadMapper.toSquadWithTeams(result.partnerSquad),
                            HeadToHeadMapper.toSquadWithTeams(result.opponentSquad),
                            partnerSquadPoints,
                            opponentSquadPoints,
                            winnerSquadId,
                            result.resultVO.getSquadScoreByRound(result.partnerSquad.id, index + 1),
                            result.resultVO.getSquadScoreByRound(result.opponentSquad.id, index + 1)
                        )
                    }
                }.reversed(),
                winnerSquadId = result.resultVO.winnerSquadId
            )
        }
    }

    /**
     * LiveData counterpart of getDetailsById, reading from localDataSource.dao and refreshing it
     * from the server unless localOnly is set.
     */
    suspend fun getDetailsByIdLv(id: Int, localOnly: Boolean) = execute {
        val localConfrontation = localDataSource.dao.getById(id)
        if (!localOnly) {
            val remoteConfrontation = remoteRepository.getById(id)
            if (remoteConfrontation is SuspendableResult.Success) {
                val entity = HeadToHeadMapper.toHeadToHeadDetails(remoteConfrontation.value)
                localDataSource.dao.insertAll(arrayListOf(entity))
            }
        }

        localConfrontation
            .switchMap {
                MutableLiveData(Result.of<HeadToHeadDetails, Exception> { HeadToHeadMapper.toDetailsModel(it) })
            }
    }

    /**
     * Not wrapped in execute. The local row is removed only when the server accepts leaving; a
     * failure keeps it.
     */
    suspend fun leaveConfrontation(id: Int): Boolean {
        return when (remoteRepository.leaveConfrontation(id)) {
            is SuspendableResult.Success -> {
                localDataSource.dao.deleteById(id)
                true
            }
            is SuspendableResult.Failure -> false
        }
    }

    suspend fun removeParticipant(id: Int, oldId: Int): Boolean = execute {
        // An oldId of zero or less is treated as nothing to remove and reports success without any
        // remote call.
        if (oldId <= 0) return@execute true
        when (remoteRepository.removeParticipant(id, oldId)) {
            is SuspendableResult.Success -> true
            is SuspendableResult.Failure -> false
        }
    }

    /**
     * Returns false for ordinary failures and throws only when the server answers with a
     * bad-request error.
     */
    @Throws(ChallengeOffensiveTextException::class)
    suspend fun saveConfrontation(entity: HeadToHeadEntity, localOnly: Boolean): Boolean = execute {
        // localOnly stores the entity in the cache as given and never touches the server.
        if (localOnly) {
            cache.insert(
                HeadToHeadDTO(
                    entity.id,
                    entity.rule,
                    entity.title,
                    entity.ownerTeamId,
                    entity.description,
                    entity.partnersTeamIds,
                    entity.opponentLeaderId,
                    entity.opponentsTeamIds,
                    entity.createDate,
                    entity.teamStatus
                )
            )
            return@execute true
        }

        // A non-zero id always means update, regardless of the squad fields; only an id of 0 can
        // lead to creation.
        val remoteConfrontation = when {
            entity.id != 0 -> {
                remoteRepository.updateConfrontation(
                    with(entity) {
                        HeadToHeadVO(
                            id,
                            rule,
                            title,
                            description,
                            partnersTeamIds,
                            opponentLeaderId,
                            opponentsTeamIds
                        )
                    }
                )
            }
            (entity.partnersTeamIds != null && entity.partnersTeamIds?.isNotEmpty() == true) && entity.opponentLeaderId != null -> {
                remoteRepository.createConfrontation(
                    with(entity) {
                        HeadToHeadCreateVO(
                            rule,
                            title,
                            description,
                            partnersWithoutOwner?.toList() ?: listOf(),
                            opponentLeaderId!!
                        )
                    }
                )
            }
            else -> null
        }

        return@execute when (remoteConfrontation) {
            is SuspendableResult.Success -> true
            is SuspendableResult.Failure -> {
                // The server's error message is carried into ChallengeOffensiveTextException so
                // the caller can show it.
                when (val exception = remoteConfrontation.error) {
                    is ElravexException.BadRequestException -> {
                        throw ChallengeOffensiveTextException(exception.errorMessage)
                    }
                    else -> false
                }
            }
            // A null result means no request was made because the entity met neither the update
            // nor the create condition.
            null -> false
        }
    }
}
