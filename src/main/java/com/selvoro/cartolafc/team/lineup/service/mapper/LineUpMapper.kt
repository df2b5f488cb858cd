/*
 * Turns the authenticated line-up response into the LineUp entity, replacing absent values with
 * zero or empty defaults. The top-level clubs and positions lists come straight from the values of
 * the response's maps. Each athlete instead finds its own club, position and status by looking up
 * its numeric id as a string key in those same maps. Scout counts are read from each athlete's
 * string-keyed map using the codes declared below.
 */
package com.selvoro.cartolafc.team.lineup.service.mapper

import com.selvoro.cartolafc.api.auth.team.lineup.GetAuthLineUpResponse
import com.selvoro.cartolafc.api.auth.team.lineup.model.ClubModel
import com.selvoro.cartolafc.api.auth.team.lineup.model.PositionModel
import com.selvoro.cartolafc.api.auth.team.lineup.model.StatusModel
import com.selvoro.cartolafc.team.lineup.entity.Athlete
import com.selvoro.cartolafc.team.lineup.entity.Club
import com.selvoro.cartolafc.team.lineup.entity.Crests
import com.selvoro.cartolafc.team.lineup.entity.LineUp
import com.selvoro.cartolafc.team.lineup.entity.Position
import com.selvoro.cartolafc.team.lineup.entity.Scout
import com.selvoro.cartolafc.team.lineup.entity.Status

internal object LineUpMapper {

    /**
     * Keys of the athlete scout map; each one feeds exactly one Scout field in mapScout, and a key
     * absent from the map yields 0.
     */
    const val ASSISTANCE = "A"
    const val CROSSBAR_FINALIZING = "FT"
    const val DEFEND_FINALIZING = "FD"
    const val GOAL = "G"
    const val GOAL_DIFFERENCE = "SG"
    const val IMPEDIMENT = "I"
    const val MISCONDUCT = "FC"
    const val MISPLACED_PASS = "PI"
    const val MISSED_PENALTY = "PP"
    const val OWN_GOAL = "GC"
    const val PENALTY_DEFENDED = "DP"
    const val RED_CARD = "CV"
    const val STEAL = "DS"
    const val SUFFERED_FOUL = "FS"
    const val SUFFERED_GOAL = "GS"
    const val TOUGH_DEFENSE = "DD"
    const val WRONG_FINALIZING = "FF"
    const val YELLOW_CARD = "CA"

    /**
     * Numeric totals fall back to 0 or 0.0 when the response omits them, but captainId is passed
     * through as received; positions and clubs keep the iteration order of their maps' values, and
     * a missing map gives an empty list.
     */
    fun from(response: GetAuthLineUpResponse): LineUp = with(response) {
            LineUp(
                    athletes = mapAthletes(response),
                    positions = positions?.values?.map { mapPosition(it) } ?: emptyList(),
                    clubs = clubs?.values?.map { mapClub(it) } ?: emptyList(),
                    captainId = captainId,
                    patrimony = patrimony ?: 0.0,
                    schemeId = schemeId ?: 0,
                    score = score ?: 0.0,
                    teamValue = lineUpValue ?: 0.0,
                    currentRound = currentRound ?: 0,
                    patrimonyVariance = patrimonyVariance ?: 0.0,
                    scoreVariance = scoreVariance ?: 0.0,
                    lordeTiaCount = lordeTiaCount ?: 0,
                    lorveMexCount = lorveMexCount ?: 0
            )
        }

    /**
     * Null athletes give an empty list. Ids are turned into strings before lookup, so clubId 5
     * reads clubs["5"]; a missing key or map makes the nullable map() extensions return a
     * placeholder with id 0 and empty strings instead of failing. Score stays null when absent,
     * while price and priceVariation fall back to 0.0.
     */
    private fun mapAthletes(response: GetAuthLineUpResponse): List<Athlete> =
            response.athletes?.map {
                val scout = it.scout.mapScout()
                Athlete(
                        id = it.id,
                        name = it.name,
                        slug = it.slug,
                        nickName = it.nickName,
                        photoUrl = it.photoUrl ?: "",
                        roundId = it.roundId,
                        club = response.clubs?.get(it.clubId.toString())
                                .map(),
                        position = response.positions?.get(it.positionId.toString())
                                .map(),
                        status = response.statuses?.get(it.statusId.toString())
                                .map(),
                        score = it.score?.toDouble(),
                        price = it.price ?: 0.0,
                        priceVariation = it.priceVariation ?: 0.0,
                        average = it.average,
                        gamesPlayed = it.gamesPlayed,
                        scout = scout
                )
            } ?: emptyList()

    /**
     * Used for per-athlete lookups where the model may be absent; every field, including each
     * crest read from the crests map by its size key, falls back to 0 or an empty string.
     */
    private fun ClubModel?.map(): Club =
            Club(
                    id = this?.id ?: 0,
                    name = this?.name ?: "",
                    abbreviation = this?.abbreviation ?: "",
                    position = this?.position ?: 0,
                    crests = Crests(
                            url60x60 = this?.crests?.get("60x60") ?: "",
                            url45x45 = this?.crests?.get("45x45") ?: "",
                            url30x30 = this?.crests?.get("30x30") ?: ""
                    ),
                    fantasyName = this?.fantasyName ?: ""
            )

    /**
     * Used for the top-level list, whose models come from the map values themselves, so fields are
     * copied without the defaults of PositionModel?.map().
     */
    private fun mapPosition(model: PositionModel): Position =
            Position(id = model.id, name = model.name, abbreviation = model.abbreviation)

    private fun PositionModel?.map() : Position =
            Position(
                    id = this?.id ?: 0,
                    name = this?.name ?: "",
                    abbreviation = this?.abbreviation ?: ""
            )

    /**
     * Top-level copy for clubs: crests are read by size key and passed positionally as 60x60,
     * 45x45, 30x30, with no empty-string fallback, unlike ClubModel?.map().
     */
    private fun mapClub(model: ClubModel): Club = with(model) {
            Club(
                    id = id,
                    name = name,
                    abbreviation = abbreviation,
                    position = position,
                    crests = Crests(crests["60x60"], crests["45x45"], crests["30x30"]),
                    fantasyName = fantasyName
            )
        }

    private fun StatusModel?.map(): Status =
            Status(
                id = this?.id ?: 0,
                name = this?.name ?: ""
            )

    /**
     * A null map or a missing code gives 0, so {"G": 2, "CA": 1} produces goal 2, yellowCard 1 and
     * every other count 0.
     */
    private fun HashMap<String, Int>?.mapScout(): Scout = Scout(
            goal = this?.get(GOAL) ?: 0,
            assistance = this?.get(ASSISTANCE) ?: 0,
            impediment = this?.get(IMPEDIMENT) ?: 0,
            sufferedGoal = this?.get(SUFFERED_GOAL) ?: 0,
            ownGoal = this?.get(OWN_GOAL) ?: 0,
            penaltyDefended = this?.get(PENALTY_DEFENDED) ?: 0,
            missedPenalty = this?.get(MISSED_PENALTY) ?: 0,
            crossbarFinalizing = this?.get(CROSSBAR_FINALIZING) ?: 0,
            defendedFinalizing = this?.get(DEFEND_FINALIZING) ?: 0,
            wrongFinalizing = this?.get(WRONG_FINALIZING) ?: 0,
            redCard = this?.get(RED_CARD) ?: 0,
            yellowCard = this?.get(YELLOW_CARD) ?: 0,
            sufferedFoul = this?.get(SUFFERED_FOUL) ?: 0,
            misconduct = this?.get(MISCONDUCT) ?: 0,
            toughDefense = this?.get(TOUGH_DEFENSE) ?: 0,
            steal = this?.get(STEAL) ?: 0,
            misplacedPass = this?.get(MISPLACED_PASS) ?: 0,
            goalDifference = this?.get(GOAL_DIFFERENCE) ?: 0
    )
}
