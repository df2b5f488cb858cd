/*
 * Builds a Rounds object from two sources: a remote repository wrapping a RoundRemoteRepository
 * injected by Koin, and a CacheFlow for List<Round> set up with a cache repository, a date picker
 * and RoundsSerializer.
 */
package com.selvoro.cartolafc.matches.rounds.injection

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheRepository
import com.selvoro.cartolafc.matches.rounds.Round
import com.selvoro.cartolafc.matches.rounds.Rounds
import com.selvoro.cartolafc.matches.rounds.RoundsSerializer
import com.selvoro.cartolafc.matches.rounds.repository.remote.RemoteRoundsRepositoryImpl
import com.selvoro.cartolafc.remoterepository.round.RoundRemoteRepository
import com.selvoro.core.DatePicker.DatePicker
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

internal object RoundsFactory : KoinComponent {

    internal fun make(): Rounds {
        val remoteRepository = makeRemoteRepository()
        val cacheFlow = CacheFlow.Builder<List<Round>>()
            .setRepository(CacheRepository.make())
            .setDatePicker(DatePicker.make())
            .setSerializer(RoundsSerializer)
            .build()

        return Rounds(cacheFlow, remoteRepository)
    }

    private fun makeRemoteRepository(): RemoteRoundsRepositoryImpl {
        // The delegate resolves the dependency lazily, on first read, and that read is on the next
        // line, so a missing Koin definition fails during make().
        val remoteRoundRepository: RoundRemoteRepository by inject()
        return RemoteRoundsRepositoryImpl(remoteRoundRepository)
    }
}
