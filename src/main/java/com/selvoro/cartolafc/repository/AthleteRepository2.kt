/*
 * Fetches scored athletes from the remote repository and converts the response into a
 * ScoredAthletesEntity, with one AthleteEntity per entry of the response's athlete map. The work
 * runs through execute, so it happens in the repository's IO scope while the caller suspends. Any
 * exception raised inside Result.of comes back as a failed Result instead of being thrown.
 */
package com.selvoro.cartolafc.repository

import app.team.AthleteEntity
import app.team.ScoredAthletesEntity
import app.team.ScoutData
import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.remoterepository.team.AthleteRemoteRepository
import com.selvoro.core.NoContentException
import org.koin.core.KoinComponent

class AthleteRepository2(
    private val remoteRepository: AthleteRemoteRepository
) : BaseRepository(), KoinComponent {

    internal suspend fun fetchScoredAthletes(): Result<ScoredAthletesEntity, Exception> = execute {
        val result = remoteRepository.getScoredAthletes()
        Result.of {
            // get() rethrows a failed remote result, and a null body becomes NoContentException;
            // Result.of catches both.
            val result = result.get() ?: throw NoContentException()
            ScoredAthletesEntity(
                currentRound = result.currentRound,
                totalScoredAthletes = result.totalScoredAthletes,
                athletesList = result.athletesList?.map {
                    // Each map key is the athlete id as text, and toInt throws on a non-numeric
                    // key, which fails the whole Result; a null athletesList gives a null list.
                    al -> al.value.let { vo ->
                        AthleteEntity(
                            id = al.key.toInt(),
                            nickname = vo.nickname,
                            points = vo.points,
                            scout = vo.scoutVO?.let {
                                // Scout data stays null when the athlete has no scoutVO; otherwise
                                // each field is copied one to one.
                                ScoutData(
                                    goal = it.goal,
                                    assistance = it.assistance,
                                    crossbarFinalizing = it.crossbarFinalizing,
                                    defendedFinalizing = it.defendedFinalizing,
                                    wrongFinalizing = it.wrongFinalizing,
                                    sufferedFoul = it.sufferedFoul,
                                    missedPenalty = it.missedPenalty,
                                    clubVictory = it.clubVictory,
                                    impediment = it.impediment,
                                    goalDifference = it.goalDifference,
                                    penaltyDefended = it.penaltyDefended,
                                    toughDefense = it.toughDefense,
                                    steal = it.steal,
                                    ownGoal = it.ownGoal,
                                    redCard = it.redCard,
                                    yellowCard = it.yellowCard,
                                    sufferedGoal = it.sufferedGoal,
                                    misconduct = it.misconduct
                                )
                            },
                            photo = vo.photo,
                            positionId = vo.positionId,
                            clubId = vo.clubId
                        )
                    }
                }
            )
        }
    }

}
