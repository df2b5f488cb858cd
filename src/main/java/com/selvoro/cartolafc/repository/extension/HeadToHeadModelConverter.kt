/*
 * Converts head-to-head competition data between remote VOs, Room DTOs and domain entities using
 * extension functions. Most converters with a nullable receiver throw NotFoundException on null,
 * so a missing record surfaces as an exception rather than a null result. When details become an
 * entity, the result's confrontations are flattened into a history list, and each entry gets
 * per-round squad scores from getSquadScoreByRound. Going the other way, an entity becomes a VO
 * for the remote service, an optional create request, or a DTO for local storage. Nested squads
 * and participants convert through private helpers, which delegate team info to TeamMapper.
 */
package com.selvoro.cartolafc.repository.extension

import com.selvoro.cartolafc.remoterepository.competition.AddParticipantBodyVO
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadConfrontationVO
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadCreateVO
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadDetailsVO
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadInviteVO
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadParticipantVO
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadResultVO
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadScoreVO
import com.selvoro.cartolafc.remoterepository.competition.HeadToHeadVO
import com.selvoro.cartolafc.remoterepository.competition.InviteMessageVO
import com.selvoro.cartolafc.remoterepository.competition.SquadVO
import com.selvoro.cartolafc.repository.team.TeamMapper
import com.selvoro.cartolafc.room.competition.HeadToHeadConfrontationDTO
import com.selvoro.cartolafc.room.competition.HeadToHeadDTO
import com.selvoro.cartolafc.room.competition.HeadToHeadDetailsDTO
import com.selvoro.cartolafc.room.competition.HeadToHeadParticipantDTO
import com.selvoro.cartolafc.room.competition.HeadToHeadResultDTO
import com.selvoro.cartolafc.room.competition.HeadToHeadScoreDTO
import com.selvoro.cartolafc.room.competition.SquadDTO
import com.selvoro.core.NotFoundException
import com.selvoro.domain.AddParticipantBodyEntity
import com.selvoro.domain.HeadToHeadDetailsEntity
import com.selvoro.domain.HeadToHeadEntity
import com.selvoro.domain.HeadToHeadHistoryEntity
import com.selvoro.domain.HeadToHeadInviteEntity
import com.selvoro.domain.HeadToHeadParticipantEntity
import com.selvoro.domain.InviteMessageEntity
import com.selvoro.domain.SquadEntity

/**
 * Fields are passed by position, so their order must match the HeadToHeadEntity constructor; a
 * null DTO throws NotFoundException.
 */
fun HeadToHeadDTO?.toEntity(): HeadToHeadEntity {
    return this?.run {
        HeadToHeadEntity(
                id,
                rule,
                title,
                ownerTeamId,
                description,
                partnersTeamIds,
                opponentLeaderId,
                opponentsTeamIds,
                createDate,
                teamStatus
        )
    } ?: throw NotFoundException()
}

/**
 * Squads and the result are converted as well; resultVO goes through the nullable-receiver toDTO,
 * so a missing result throws NotFoundException even when the details themselves exist.
 */
internal fun HeadToHeadDetailsVO?.toDTO(): HeadToHeadDetailsDTO {
    return this?.run {
        HeadToHeadDetailsDTO(
                id,
                title,
                description,
                ownerTeamId,
                rule,
                startRound,
                endRound,
                status,
                type,
                createDate,
                partnerSquad.toDTO(),
                opponentSquad.toDTO(),
                resultVO.toDTO()
        )
    } ?: throw NotFoundException()
}

internal fun HeadToHeadResultVO?.toDTO(): HeadToHeadResultDTO {
    return this?.run {
        // Confrontations keep their list order, and each one converts its own score list the same
        // way.
        HeadToHeadResultDTO(confrontationList.map { it.toDTO() }, winnerSquadId)
    } ?: throw NotFoundException()
}

internal fun HeadToHeadConfrontationVO?.toDTO(): HeadToHeadConfrontationDTO {
    return this?.run {
        HeadToHeadConfrontationDTO(
                id,
                partnerSquadId,
                opponentSquadId,
                partnerSquadPoints,
                opponentSquadPoints,
                winnerSquadId,
                round,
                scoreList.map { it.toDTO() })
    } ?: throw NotFoundException()
}

internal fun HeadToHeadScoreVO?.toDTO(): HeadToHeadScoreDTO {
    return this?.run {
        HeadToHeadScoreDTO(squadId, score)
    } ?: throw NotFoundException()
}

/**
 * Unlike the DTO conversion, this keeps only winnerSquadId from the result and turns the
 * confrontations into history entries.
 */
internal fun HeadToHeadDetailsVO?.toEntity(): HeadToHeadDetailsEntity {
    return this?.run {
        HeadToHeadDetailsEntity(
                id,
                title,
                description,
                ownerTeamId,
                rule,
                startRound,
                endRound,
                status,
                type,
                createDate,
                partnerSquad.toEntity(),
                opponentSquad.toEntity(),
                buildHistoryList(), resultVO.winnerSquadId
        )
    } ?: throw NotFoundException()
}

// Rounds are numbered from 1; the resulting history lists the latest round first.
private fun HeadToHeadDetailsVO.buildHistoryList(): List<HeadToHeadHistoryEntity> {
    // The round comes from the list position, not from confrontation.round, so the score lookups
    // assume the confrontations are ordered from the first round onward; every entry repeats the
    // same converted partner and opponent squads.
    return resultVO.confrontationList.mapIndexed { index, confrontation ->
        val round = index + 1
        HeadToHeadHistoryEntity(
                partnerSquad.toEntity(),
                opponentSquad.toEntity(),
                confrontation.partnerSquadPoints,
                confrontation.opponentSquadPoints,
                confrontation.winnerSquadId,
                resultVO.getSquadScoreByRound(partnerSquad.id, round),
                resultVO.getSquadScoreByRound(opponentSquad.id, round)
        )
    }.reversed()
}

/**
 * Mirrors the VO version but reads from resultDTO, so cached and remote details yield the same
 * entity shape.
 */
internal fun HeadToHeadDetailsDTO?.toEntity(): HeadToHeadDetailsEntity {
    return this?.run {
        HeadToHeadDetailsEntity(
                id,
                title,
                description,
                ownerTeamId,
                rule,
                startRound,
                endRound,
                status,
                type,
                createDate,
                partnerSquad.toEntity(),
                opponentSquad.toEntity(),
                buildHistoryList(),
                resultDTO.winnerSquadId
        )
    } ?: throw NotFoundException()
}

private fun HeadToHeadDetailsDTO.buildHistoryList(): List<HeadToHeadHistoryEntity> {
    // Example: two confrontations get rounds 1 and 2 from their indices, and after reversed() the
    // round 2 entry comes first.
    return resultDTO.confrontationList.mapIndexed { index, confrontation ->
        val round = index + 1
        HeadToHeadHistoryEntity(
                partnerSquad.toEntity(),
                opponentSquad.toEntity(),
                confrontation.partnerSquadPoints,
                confrontation.opponentSquadPoints,
                confrontation.winnerSquadId,
                resultDTO.getSquadScoreByRound(partnerSquad.id, round),
                resultDTO.getSquadScoreByRound(opponentSquad.id, round)
        )
    }.reversed()
}

/**
 * A null participantList stays null rather than becoming an empty list.
 */
private fun SquadVO.toDTO(): SquadDTO {
    return SquadDTO(
            id,
            leaderTeamId,
            status,
            participantList?.map {
                it.toDTO()
            }
    )
}

/**
 * Team info conversion is left to TeamMapper.
 */
private fun HeadToHeadParticipantVO.toDTO(): HeadToHeadParticipantDTO {
    return HeadToHeadParticipantDTO(
            teamId,
            status,
            TeamMapper.toDTO(teamInfoVO)
    )
}

private fun SquadDTO.toEntity(): SquadEntity {
    return SquadEntity(
            id,
            leaderTeamId,
            status,
            participantList?.map { it.toEntity() }
    )
}

private fun SquadVO.toEntity(): SquadEntity {
    return SquadEntity(
            id,
            leaderTeamId,
            status,
            participantList?.map { it.toEntity() }
    )
}

private fun HeadToHeadParticipantDTO.toEntity(): HeadToHeadParticipantEntity {
    return HeadToHeadParticipantEntity(teamId, status, TeamMapper.toEntity(teamInfoDTO))
}

/**
 * Same mapping as the DTO overload, with team info taken from the VO instead.
 */
private fun HeadToHeadParticipantVO.toEntity(): HeadToHeadParticipantEntity {
    return HeadToHeadParticipantEntity(teamId, status, TeamMapper.toEntity(teamInfoVO))
}

/**
 * ownerTeamId, createDate and teamStatus are not sent.
 */
fun HeadToHeadEntity.toVO(): HeadToHeadVO {
    return HeadToHeadVO(id, rule, title, description, partnersTeamIds, opponentLeaderId, opponentsTeamIds)
}

/**
 * Returns null when there are no partners or no opponent leader. The elvis `return null` inside
 * the constructor arguments exits the whole function, so no half-built request is returned.
 * Example: partnersTeamIds of [5] with a null opponentLeaderId gives null.
 */
fun HeadToHeadEntity.toCreateVO(): HeadToHeadCreateVO? {
    return if (partnersTeamIds.isNullOrEmpty()) {
        null
    } else {
        HeadToHeadCreateVO(
                rule,
                title,
                description,
                partnersExcludingOwner()?.toList() ?: listOf(),
                opponentLeaderId ?: return null
        )
    }
}

internal fun HeadToHeadEntity.toDTO(): HeadToHeadDTO {
    // Named arguments after id keep each value on its matching field even if the DTO's parameter
    // order changes.
    return HeadToHeadDTO(
            id,
            rule = rule,
            title = title,
            ownerTeamId = ownerTeamId,
            description = description,
            partnersTeamIds = partnersTeamIds,
            opponentLeaderId = opponentLeaderId,
            opponentsTeamIds = opponentsTeamIds,
            createDate = createDate,
            teamStatus = teamStatus
    )
}

/**
 * Flattens the squads: partner and opponent team ids come from the participant lists, the opponent
 * leader from the squad's leaderTeamId, and teamStatus from createStatusMap.
 */
fun HeadToHeadDetailsVO.toSimplifiedDTO(): HeadToHeadDTO {
    return HeadToHeadDTO(
            id,
            rule,
            title,
            ownerTeamId,
            description,
            partnerSquad.toTeamIdList(),
            opponentSquad.leaderTeamId,
            opponentSquad.toTeamIdList(),
            createDate,
            createStatusMap()
    )
}

/**
 * Maps each teamId to its participant status across both squads. Opponents are written second, so
 * a team id found in both squads keeps its opponent status. Null participant lists add nothing.
 */
private fun HeadToHeadDetailsVO.createStatusMap(): Map<Int, String> {
    val statusMap = hashMapOf<Int, String>()
    partnerSquad.participantList?.forEach {
        statusMap[it.teamId] = it.status
    }
    opponentSquad.participantList?.forEach {
        statusMap[it.teamId] = it.status
    }
    return statusMap
}

/**
 * Yields null, not an empty list, when the squad has no participant list.
 */
private fun SquadVO.toTeamIdList() = participantList?.map { it.teamId }

internal fun AddParticipantBodyEntity.toVO(): AddParticipantBodyVO {
    return AddParticipantBodyVO(teamId, isOpponentLeader)
}

/**
 * A null list throws NotFoundException, while an empty list gives an empty result.
 */
fun List<HeadToHeadInviteVO>?.toEntityList(): List<HeadToHeadInviteEntity> {
    if (this == null) throw NotFoundException()
    return this.map { headToHeadInviteVO ->
        headToHeadInviteVO.toEntity()
    }
}

fun HeadToHeadInviteVO.toEntity(): HeadToHeadInviteEntity {
    return HeadToHeadInviteEntity(
            inviteId,
            senderId,
            receiverId,
            competitionId,
            status,
            createDate,
            lastUpdateDate,
            inviteMessageVO.toEntity()
    )
}

/**
 * A null message maps to null instead of throwing, unlike the other nullable-receiver converters
 * here.
 */
internal fun InviteMessageVO?.toEntity(): InviteMessageEntity? = this?.let {
    InviteMessageEntity(senderName, competitionName, isOpponent)
}
