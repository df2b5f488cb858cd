/*
 * Resolves a tip to its athlete by passing tip.athleteId to
 * marketAthletesRepository.fetchAthleteById.
 */
package com.selvoro.cartolafc.renmelio.controller

import tips.MasterCatTip

internal suspend fun RenmeLioController.fetchTipAthlete(
    tip: MasterCatTip
) = marketAthletesRepository.fetchAthleteById(tip.athleteId)
