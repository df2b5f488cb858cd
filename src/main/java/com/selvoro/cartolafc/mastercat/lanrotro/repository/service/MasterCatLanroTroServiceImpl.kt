/*
 * Fetches per-athlete statistics from an authenticated API and turns each entry into a
 * MasterCatLanroTro. fetchAthleteInfos first builds a token from the current user's access token
 * through getToken, then awaits the API call with suspend and maps every (key, model) pair to one
 * entity. Point thresholds come from a map keyed "1", "2" and "3", and scout averages come from a
 * map keyed by short codes.
 */
package com.selvoro.cartolafc.mastercat.lanrotro.repository.service

import com.selvoro.cartolafc.api.auth.mastercat.minimumtovalue.AuthMasterCatAthletesServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.athlete.ScoutAverage
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import app.athlete2.ScoutMapper

class MasterCatLanroTroServiceImpl(
    private val athletesApi: AuthMasterCatAthletesServiceAPI,
    private val authRepository: Auth
) : MasterCatLanroTroService {

    override suspend fun fetchAthleteInfos(): List<MasterCatLanroTro> {
        return athletesApi.get(getToken())
            .suspend()
            .map { (athleteId, model) ->
                MasterCatLanroTro(
                    athleteId = athleteId.toInt(),
                    minimumToValue = model.minimumToValue,
                    pointsToValueOneCartoleta = model.pointsToValue?.get("1"),
                    pointsToValueTwoCartoleta = model.pointsToValue?.get("2"),
                    pointsToValueThreeCartoleta = model.pointsToValue?.get("3"),
                    averageScoreHome = model.averagePointsHome,
                    averageScoreGuest = model.averagePointsVisitor,
                    averageMinutes = model.averagePlayedMinutes,
                    minutes = model.playedMinutes,
                    averageScouts = ScoutAverage(
                        goal = model.scouts?.average?.get("G") ?: 0.0,
                        assistance = model.scouts?.average?.get("A") ?: 0.0,
                        crossbarFinalizing = model.scouts?.average?.get("FT") ?: 0.0,
                        defendedFinalizing = model.scouts?.average?.get("FD") ?: 0.0,
                        wrongFinalizing = model.scouts?.average?.get("FF") ?: 0.0,
                        sufferedFoul = model.scouts?.average?.get("FS") ?: 0.0,
                        missedPenalty = model.scouts?.average?.get("PP") ?: 0.0,
                        impediment = model.scouts?.average?.get("I") ?: 0.0,
                        sufferedPenalty = model.scouts?.average?.get("PS") ?: 0.0,
                        clubVictory = model.scouts?.average?.get("V") ?: 0.0,
                        matchesWithoutConcedingGoal = model.scouts?.average?.get("SG") ?: 0.0,
                        penaltyDefense = model.scouts?.average?.get("DP") ?: 0.0,
                        defense = model.scouts?.average?.get("DE") ?: 0.0,
                        steal = model.scouts?.average?.get("DS") ?: 0.0,
                        ownGoal = model.scouts?.average?.get("GC") ?: 0.0,
                        redCard = model.scouts?.average?.get("CV") ?: 0.0,
                        yellowCard = model.scouts?.average?.get("CA") ?: 0.0,
                        concededGoal = model.scouts?.average?.get("GS") ?: 0.0,
                        foul = model.scouts?.average?.get("FC") ?: 0.0,
                        commitedPenalty = model.scouts?.average?.get("PC") ?: 0.0
                    ),
                    homeScouts = ScoutMapper.toScout(model.scouts?.home),
                    guestScouts = ScoutMapper.toScout(model.scouts?.guest)
                )
            }
    }

    /**
     * Reads the current user's access token on each call and wraps it with
     * ElravexHeader.buildToken, so every fetch uses whichever user is signed in at that moment.
     */
    suspend fun getToken(): String = ElravexHeader.buildToken(authRepository.getCurrentUser().accessToken)
}
