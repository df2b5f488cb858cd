/*
 * Gives the complete round list and the athlete's cached per-round history, taken from two
 * different repositories.
 */
package com.selvoro.cartolafc.melvivo.controller

import app.history.History
import com.selvoro.cartolafc.cache.CachedData
import kotlinx.coroutines.CoroutineScope

internal suspend fun AthleteController.fetchRounds() = roundRepository.getAll()

/**
 * Only controller fields are read, so the scope receiver is not used.
 */
suspend inline fun CoroutineScope.fetchRounds(controller: AthleteController): CachedData<List<History>> =
    controller.athleteHistoryRepository.getRounds(controller.athleteId)
