/*
 * Fetches market athletes from three remote APIs (whole market, one club, one match) and turns
 * each raw response into domain objects. Each method awaits its API call through the suspend
 * extension, then hands the athletes, clubs, positions and status maps to AthleteMapper. The match
 * call also rebuilds clubs, statuses and positions into keyed HashMaps, so
 * MarketAthletesRepositoryOutput carries them beside the athletes. No state is kept between calls.
 */
package com.selvoro.cartolafc.athlete.market.repository.service

import app.athlete2.AthleteMapper
import app.club.ClubMapper
import com.selvoro.cartolafc.api.athlete.market.MarketAthleteServiceAPI
import com.selvoro.cartolafc.api.athlete.market.clubid.MarketAthleteByClubServiceAPI
import com.selvoro.cartolafc.api.athlete.market.houseclubid.visitingclubid.MarketAthleteByMatchServiceAPI
import com.selvoro.cartolafc.api.retrofit.`suspend`
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepositoryOutput
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.position.Position

internal class MarketAthletesServiceImpl(
    private val matchApi: MarketAthleteByMatchServiceAPI,
    private val marketApi: MarketAthleteServiceAPI,
    private val clubApi: MarketAthleteByClubServiceAPI
) : MarketAthletesService {

    override suspend fun fetchAthletes(): List<Athlete> =
        marketApi.get().suspend().let {
            AthleteMapper.toAthletes(
                it.athletes,
                it.clubs,
                it.positions,
                it.statusList
            )
        }

    override suspend fun fetchByMatch(
        houseClubId: Int,
        visitingClubId: Int
    ): MarketAthletesRepositoryOutput {
        // Every part of the match response is read null-safely below, so a missing athlete list or
        // map becomes an empty list or empty HashMap.
        val result = matchApi.get(houseClubId, visitingClubId).suspend()
        return MarketAthletesRepositoryOutput(
            athletes = result.athletes?.let {
                AthleteMapper.toAthletes(
                    it,
                    result.clubs,
                    result.positions,
                    result.statusList
                )
            } ?: listOf(),
            clubs = HashMap<String, Club>().apply {
                result.clubs?.onEach { (key, value) ->
                    set(key, ClubMapper.toClub(value))
                }
            },
            statusList = HashMap<String, Status>().apply {
                // A null entry still keeps its key. It becomes Status(0, ""), and a null position
                // likewise becomes Position(0, "", "").
                result.statusList?.onEach { (key, st) ->
                    set(key, Status(st?.id ?: 0, st?.name ?: ""))
                }
            },
            positionsList = HashMap<String, Position>().apply {
                result.positions?.onEach { (key, pos) ->
                    set(key, Position(pos?.id ?: 0, pos?.name ?: "", pos?.abbreviation ?: ""))
                }
            }
        )
    }

    /**
     * Maps the club response the same way as fetchAthletes. Caching for this call happens in the
     * repository, not here.
     */
    override suspend fun fetchByClub(clubId: Int): List<Athlete> =
        clubApi.get(clubId).suspend().let {
            AthleteMapper.toAthletes(
                it.athletes,
                it.clubs,
                it.positions,
                it.statusList
            )
        }
}
