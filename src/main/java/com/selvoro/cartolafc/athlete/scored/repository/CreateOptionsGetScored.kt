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
