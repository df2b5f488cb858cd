/*
 * Loads the history list for the controller's athleteId from its athleteHistoryRepository and
 * returns the CachedData wrapper as received.
 */
package com.selvoro.cartolafc.melvivo.controller

import app.history.History
import com.selvoro.cartolafc.cache.CachedData
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.fetchAthleteHistory(controller: AthleteController): CachedData<List<History>> =
    controller.athleteHistoryRepository.getHistory(controller.athleteId)
