/*
 * Adapts the remote matches client to the domain repository: it fetches a round's matches and maps
 * a successful result to a MatchesEntity.
 */
package com.selvoro.cartolafc.matches.matches.repository.remote

import com.selvoro.cartolafc.matches.matches.repository.toEntity
import com.selvoro.cartolafc.remoterepository.SuspendableResult
import com.selvoro.cartolafc.remoterepository.matches.MatchesRemoteRepository
import com.selvoro.domain.MatchesEntity

import java.io.IOException

class RemoteMatchesRepositoryImpl(
    private val repo: MatchesRemoteRepository
) : RemoteMatchesRepository {

    override suspend fun get(round: Int): MatchesEntity {
        val result = repo.getMatchesByRound(round)

        // Every Failure becomes a bare IOException, so the failure's own details are not passed
        // on.
        return when (result) {
            is SuspendableResult.Success -> result.component1().toEntity()
            is SuspendableResult.Failure -> throw IOException()
        }
    }

}
