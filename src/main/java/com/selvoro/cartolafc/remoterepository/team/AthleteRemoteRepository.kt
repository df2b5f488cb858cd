/*
 * Runs the scored-athletes service call inside SuspendableResult.of, so callers get a success or
 * failure value instead of a thrown Exception.
 */
package com.selvoro.cartolafc.remoterepository.team

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.cartolafc.api.retrofit.suspend

class AthleteRemoteRepository(
    private val service: AthleteService
) {
    suspend fun getScoredAthletes(): SuspendableResult<ScoredAthletesVO, Exception> =
        SuspendableResult.of { service.getScoredAthletes().suspend() }
}
