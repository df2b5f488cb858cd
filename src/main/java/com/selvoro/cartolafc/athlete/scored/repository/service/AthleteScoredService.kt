/*
 * Declares suspending fetches of scored athletes, unfiltered or for one given round.
 */
package com.selvoro.cartolafc.athlete.scored.repository.service

import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes

interface AthleteScoredService {
    suspend fun getScored(): ScoredAthletes
    suspend fun getScoredByRound(round: Int): ScoredAthletes
}
