package com.selvoro.cartolafc.melvivo.controller

import app.history.History
import com.selvoro.cartolafc.cache.CachedData
import kotlinx.coroutines.CoroutineScope

/**
 * Uses getMatches on the history repository, keyed by controller.athleteId like
 * fetchAthleteHistory.
 */
suspend inline fun CoroutineScope.fetchMatches(controller: AthleteController): CachedData<List<History>> =
    controller.athleteHistoryRepository.getMatches(controller.athleteId)
