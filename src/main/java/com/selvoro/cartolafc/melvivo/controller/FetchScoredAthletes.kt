/*
 * Fetches ScoredAthletes, wrapped in CachedData, from the controller's scoredAthleteRepository;
 * unlike the history lookup, no athlete id is passed.
 */
package com.selvoro.cartolafc.melvivo.controller

import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes
import com.selvoro.cartolafc.cache.CachedData
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.fetchScoredAthletes(controller: AthleteController): CachedData<ScoredAthletes> =
        controller.scoredAthleteRepository.getScoredAthletes()
