package com.selvoro.cartolafc.athlete.scored.repository

import com.selvoro.cartolafc.athlete.scored.repository.service.AthleteScoredService

/**
 * Fetches the current scored athletes with no caching or mapping here.
 */
internal class CreateOptionsGetScored(
    private val service: AthleteScoredService
) {
    suspend operator fun invoke(): ScoredAthletes =
        service.getScored()
}

/** The cache's service call for the scored athletes, as the Java repository hands it to CacheOptions. */
fun createOptionsCall(service: AthleteScoredService): suspend () -> ScoredAthletes =
    { CreateOptionsGetScored(service)() }
