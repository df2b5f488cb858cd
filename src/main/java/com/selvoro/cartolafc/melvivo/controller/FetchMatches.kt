/*
 * Offers two match lookups: one by the deferred athlete's club, one through the athlete history
 * repository.
 */
package com.selvoro.cartolafc.melvivo.controller

import app.history.History
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.cache.CachedData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Awaits the athlete first, and returns null if the athlete or its club is null.
 */
internal suspend fun AthleteController.fetchMatches(athleteDef: Deferred<Athlete?>) =
    athleteDef.await()?.club?.let { matchRepository.getMatch(it.id) }

/**
 * Reads only controller fields, so the CoroutineScope receiver is not used.
 */
suspend inline fun CoroutineScope.fetchMatches(controller: AthleteController): CachedData<List<History>> =
    controller.athleteHistoryRepository.getMatches(controller.athleteId)
