/*
 * Fetches the controller's athlete history from its history repository.
 */
package com.selvoro.cartolafc.melvivo.controller

internal suspend fun AthleteController.fetchHistory() = athleteHistoryRepository.getAthleteHistory(athleteId)
