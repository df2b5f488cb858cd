/*
 * Fetches the selected athlete from the market athletes repository.
 */
package com.selvoro.cartolafc.renmelio.controller

import valvobex.ValvoBex
import com.selvoro.cartolafc.athlete.Athlete

class FetchOpenMarketAthleteDef(
    private val controller: RenmeLioController,
    private val selection: ValvoBex
) {
    suspend fun fetchAthlete(): Athlete? {
        // A null athleteId returns null without querying the repository; otherwise the id passes
        // through toInt first.
        return selection.athleteId?.let { athleteId ->
            controller.marketAthletesRepository.fetchAthleteById(athleteId.toInt())
        }
    }
}
