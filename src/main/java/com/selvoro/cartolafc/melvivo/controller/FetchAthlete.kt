/*
 * Fetches the market athlete whose id is the controller's athleteId.
 */
package com.selvoro.cartolafc.melvivo.controller

internal suspend fun AthleteController.fetchAthlete() = athleteMarketRepository.fetchAthleteById(athleteId)
