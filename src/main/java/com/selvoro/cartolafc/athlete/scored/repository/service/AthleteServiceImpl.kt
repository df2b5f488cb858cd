/*
 * Fetches scored athletes from two API clients and maps each possibly null response into
 * ScoredAthletes. Both overrides pass their API result through suspendNullable into one shared
 * mapper, so the unfiltered and per-round calls produce data of the same shape. The mapper
 * defaults every missing value to 0, an empty string or an empty list, so a null model yields
 * round 0, total 0 and empty lists.
 */
package com.selvoro.cartolafc.athlete.scored.repository.service

import app.club.ClubMapper
import com.selvoro.cartolafc.api.athlete.scored.ScoredAthleteServiceAPI
import com.selvoro.cartolafc.api.athlete.scored.model.GetScoredAthleteResponseModel
import com.selvoro.cartolafc.api.athlete.scored.round.ScoredAthleteByRoundServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthlete
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes
import com.selvoro.cartolafc.position.Position
import app.athlete2.ScoutMapper

internal class AthleteServiceImpl(
    private val scoredAthleteApi: ScoredAthleteServiceAPI,
    private val scoredAthleteByRoundApi: ScoredAthleteByRoundServiceAPI
) : AthleteScoredService {

    /**
     * The let block only scopes locals; its last expression, the ScoredAthletes, is the return
     * value.
     */
    private fun toScoredAthletes(model: GetScoredAthleteResponseModel?) = let {
        val round = model?.round ?: 0
        val athletes = model?.athletes?.map {
            // Position 6 with a zero score and no scouts is reported without a score
            val isZeroScoreKeeper = it.value.positionId == 6 &&
                it.value.score == 0.0 &&
                it.value.scout.isNullOrEmpty()
            // Example: positionId 6, score 0.0 and no scouts gives score null; the same athlete
            // with one scout keeps 0.0.
            ScoredAthlete(
                id = it.key.toInt(),
                nickname = it.value.nickname ?: "",
                score = if (isZeroScoreKeeper) null else it.value.score,
                scout = ScoutMapper.toScout(it.value.scout),
                photo = it.value.photo ?: "",
                positionId = it.value.positionId ?: 0,
                clubId = it.value.clubId ?: 0
            )
        } ?: emptyList()
        val clubs = model?.clubs?.map { c -> ClubMapper.toClub(c.value) } ?: emptyList()
        // Positions default field by field, so a null entry still yields Position(0, "", "").
        val positions = model?.positions?.map { p ->
            Position(
                p.value?.id ?: 0,
                p.value?.name ?: "",
                p.value?.abbreviation ?: ""
            )
        } ?: emptyList()
        val total = model?.total ?: 0
        ScoredAthletes(round = round, total = total, athletes = athletes, clubs = clubs, positions = positions)
    }

    override suspend fun getScored(): ScoredAthletes =
        toScoredAthletes(scoredAthleteApi.get().suspendNullable())

    override suspend fun getScoredByRound(round: Int): ScoredAthletes =
        toScoredAthletes(scoredAthleteByRoundApi.get(round).suspendNullable())
}
