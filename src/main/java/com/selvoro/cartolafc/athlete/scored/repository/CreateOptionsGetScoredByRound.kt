package com.selvoro.cartolafc.athlete.scored.repository

import com.selvoro.cartolafc.athlete.scored.repository.service.AthleteScoredService

/**
 * The round is fixed at construction, so each instance queries one round.
 */
internal class CreateOptionsGetScoredByRound(
    private val service: AthleteScoredService,
    private val round: Int
) {
    suspend operator fun invoke(): ScoredAthletes =
        service.getScoredByRound(round)
}

/** The cache's service call for one round's scored athletes, as the Java repository hands it to CacheOptions. */
fun createOptionsCall(service: AthleteScoredService, round: Int): suspend () -> ScoredAthletes =
    { CreateOptionsGetScoredByRound(service, round)() }
