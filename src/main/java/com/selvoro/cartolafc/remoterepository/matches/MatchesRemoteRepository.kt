/*
 * Loads every match of a round number by running the /partidas/{round} service call inside the
 * project's single-parameter SuspendableResult.of, which carries a MatchesVO.
 */
package com.selvoro.cartolafc.remoterepository.matches

import com.selvoro.cartolafc.remoterepository.SuspendableResult
import com.selvoro.cartolafc.retrofit.suspend

class MatchesRemoteRepository(
    private val service: MatchesService
) {

    suspend fun getMatchesByRound(round: Int) :
            SuspendableResult<MatchesVO> {

        return SuspendableResult.of {
            service.recoverMatchesByRound(round).suspend()
        }
    }
}
