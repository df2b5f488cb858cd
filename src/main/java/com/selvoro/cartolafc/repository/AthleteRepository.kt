/*
 * Converts the remote scored-athletes response into the domain ScoredAthletes model. Each athlete
 * map entry becomes a ScoredAthlete, and its optional scout block becomes ScoutFields. The remote
 * call runs first, and the mapping of its result then runs inside Result.of, so an exception
 * thrown during mapping comes back as a failed Result instead of propagating.
 */
package com.selvoro.cartolafc.repository

import athlete.ScoredAthlete
import athlete.ScoredAthletes
import athlete.ScoutFields
import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.remoterepository.team.AthleteRemoteRepository
import com.selvoro.core.NoContentException
import org.koin.core.KoinComponent

class AthleteRepository(
    private val remoteRepository: AthleteRemoteRepository
) : BaseRepository(), KoinComponent {

    suspend fun getScoredAthletes() = runAsInternalExpectation {
        // The remote call sits outside Result.of, so an exception it throws is not turned into a
        // failed Result here.
        val remoteScoredAthletes = remoteRepository.getScoredAthletes()
        Result.of {
            // When a() yields null, the elvis branch throws NoContentException, which Result.of
            // hands back as a failure.
            remoteScoredAthletes
                .a()?.let { vo ->
                    ScoredAthletes(
                        vo.currentRound,
                        vo.totalScoredAthletes,
                        vo.athletesList?.map {
                            // Each map entry becomes one athlete, and its key string is parsed
                            // into the team id. A non-numeric key throws NumberFormatException,
                            // which Result.of also captures. A null athletesList leaves the
                            // athlete list null.
                            ScoredAthlete(
                                idTeam = it.key.toInt(),
                                nickname = it.value.nickname,
                                pointGameBefore = it.value.points,
                                scoutFields = it.value.scoutVO?.let {
                                        // These arguments are positional, so their order must
                                        // match the ScoutFields constructor parameters one for
                                        // one; a null scoutVO leaves scoutFields null.
                                        scoutVO -> ScoutFields(
                                            scoutVO.goal,
                                            scoutVO.assistance,
                                            scoutVO.crossbarFinalizing,
                                            scoutVO.defendedFinalizing,
                                            scoutVO.wrongFinalizing,
                                            scoutVO.sufferedFoul,
                                            scoutVO.missedPenalty,
                                            scoutVO.clubVictory,
                                            scoutVO.impediment,
                                            scoutVO.goalDifference,
                                            scoutVO.penaltyDefended,
                                            scoutVO.toughDefense,
                                            scoutVO.steal,
                                            scoutVO.ownGoal,
                                            scoutVO.redCard,
                                            scoutVO.yellowCard,
                                            scoutVO.sufferedGoal,
                                            scoutVO.misconduct
                                    )
                                },
                                photo = it.value.photo,
                                positionId = it.value.positionId,
                                idClub = it.value.clubId
                            )
                        }
                    )
                }
                ?: throw NoContentException()
        }
    }
}
