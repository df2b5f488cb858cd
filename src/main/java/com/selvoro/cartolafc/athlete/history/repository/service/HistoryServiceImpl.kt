/*
 * Fetches an athlete's history from the API and maps each response item into a `History`, filling
 * absent fields with defaults.
 */
package com.selvoro.cartolafc.athlete.history.repository.service

import app.history.History
import app.history.HistoryStats
import app.history.MatchByRound
import mapper.toScout
import com.selvoro.cartolafc.api.athlete.details.id.AthleteDetailsByIdServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend

/**
 * `HistoryServiceImpl` implements the `HistoryService` interface. It is responsible
 * for fetching the athlete history from the Api and mapping it.
 */
class HistoryServiceImpl(
    private val api: AthleteDetailsByIdServiceAPI
) : HistoryService {

    override suspend fun get(athleteId: Int): List<History> {
        // Awaits the API call through the `suspend` extension, then maps the items in their
        // received order.
        return api.get(athleteId).suspend().map {
            // Missing ids, rounds and stats become 0 or 0.0, and `isValid` defaults to true. Club
            // scores stay null, so an unplayed score is not confused with zero. An item with no
            // match yields MatchByRound(0, 0, 0, true, null, null).
            History(
                id = it.id ?: 0,
                round = it.round ?: 0,
                clubId = it.clubId ?: 0,
                result = HistoryStats(
                    score = it.history?.score ?: 0.0,
                    price = it.history?.price ?: 0.0,
                    variance = it.history?.variance ?: 0.0,
                    average = it.history?.average ?: 0.0
                ),
                matchByRound = MatchByRound(
                    id = it.match?.id ?: 0,
                    homeClubId = it.match?.homeClubId ?: 0,
                    guestClubId = it.match?.guestClubId ?: 0,
                    isValid = it.match?.isValid ?: true,
                    homeClubScore = it.match?.homeClubScore,
                    guestClubScore = it.match?.guestClubScore
                ),
                scouts = it.scouts.toScout()
            )
        }
    }
}
