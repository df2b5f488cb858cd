/*
 * Fetches rounds from the injected RoundRemoteRepository and maps each RoundVO to a Round, turning
 * a failed result into an IOException so callers see a single failure type.
 */
package com.selvoro.cartolafc.matches.rounds.repository.remote

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.cartolafc.matches.rounds.Round
import com.selvoro.cartolafc.matches.rounds.repository.RoundRepositoryMapper
import com.selvoro.cartolafc.remoterepository.round.RoundRemoteRepository
import java.io.IOException

internal class RemoteRoundsRepositoryImpl(
    private val remote: RoundRemoteRepository
) : RemoteRoundsRepository {

    @Throws(IOException::class)
    override suspend fun get(): List<Round> {
        // A Failure is rethrown as a new IOException with no message or cause, so the original
        // error is not passed on.
        return when (val result = remote.getRounds()) {
            is SuspendableResult.Success -> result.value.map { RoundRepositoryMapper.from(it) }
            is SuspendableResult.Failure -> throw IOException()
        }
    }
}
