/*
 * Fetches the list of rounds from the remote service, turning any thrown exception into a failure
 * result.
 */
package com.selvoro.cartolafc.remoterepository.round

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.cartolafc.retrofit.suspend

class RoundRemoteRepository(private val service: RoundService) {

    suspend fun getRounds(): SuspendableResult<List<RoundVO>, Exception> = SuspendableResult.of { service.getRounds().suspend() }
}
