/*
 * Maps remote athlete, scored-athlete and scout value objects to domain entities, and both athlete
 * conversions use the nullable scout converter.
 */
package com.selvoro.cartolafc.repository.extension

import com.selvoro.cartolafc.remoterepository.team.AthleteVO
import com.selvoro.cartolafc.remoterepository.team.ScoredAthleteVO
import com.selvoro.cartolafc.remoterepository.team.ScoredAthletesVO
import com.selvoro.cartolafc.remoterepository.team.ScoutVO
import com.selvoro.core.NoContentException
import com.selvoro.domain.AthleteEntity
import com.selvoro.domain.ScoredAthletesEntity
import com.selvoro.domain.ScoutEntity

fun AthleteVO.toEntity() = AthleteEntity(
    id, nickname, points, scoutVO.toEntity(), photo, positionId, clubId)

/**
 * A null response throws NoContentException instead of returning null; each map key is parsed with
 * toInt to become the athlete id, so a non-numeric key throws NumberFormatException.
 */
fun ScoredAthletesVO?.toEntity() = this?.let {
    ScoredAthletesEntity(
        currentRound = currentRound,
        athletesList = athletesList?.map { (key, vo) -> vo.toEntity(key.toInt()) },
        totalScoredAthletes = totalScoredAthletes
    )
} ?: throw NoContentException()

/**
 * A given athleteId replaces the object's own id, so the key "42" gives id 42.
 */
fun ScoredAthleteVO.toEntity(athleteId: Int? = null) = AthleteEntity(
    id = athleteId?: id,
    nickname = nickname,
    points = points,
    photo = photo,
    scout = scoutVO.toEntity(),
    positionId = positionId,
    clubId =  clubId)

/**
 * Unlike the scored-athletes converter, a null scout yields null rather than throwing.
 */
fun ScoutVO?.toEntity() = this?.let{
    ScoutEntity(goal,
    assistance,
    crossbarFinalizing,
    defendedFinalizing,
    wrongFinalizing,
    sufferedFoul,
    missedPenalty,
    impediment,
    misplacedPass,
    goalDifference,
    penaltyDefended,
    toughDefense,
    steal,
    ownGoal,
    redCard,
    yellowCard,
    sufferedGoal,
    misconduct)
}
