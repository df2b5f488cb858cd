/*
 * Assembles a Matches object from a CacheFlow for MatchesEntity, built over the cache repository
 * with a date picker and MatchesSerializer, and a remote repository wrapping the matches client
 * taken from Koin. Each make call builds a new cache flow and a new remote wrapper.
 */
package com.selvoro.cartolafc.matches.matches.injection

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheRepository
import com.selvoro.cartolafc.matches.matches.Matches
import com.selvoro.cartolafc.matches.matches.MatchesSerializer
import com.selvoro.cartolafc.matches.matches.repository.remote.RemoteMatchesRepositoryImpl
import com.selvoro.cartolafc.remoterepository.matches.MatchesRemoteRepository
import com.selvoro.core.DatePicker.DatePicker
import com.selvoro.domain.MatchesEntity

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

object MatchesFactory : KoinComponent {

    fun make(): Matches {
        val remoteRepository = makeRemoteRepository()
        val datePicker = DatePicker.make()
        val cacheFlow = CacheFlow.Builder<MatchesEntity>()
            .setRepository(CacheRepository.make())
            .setDatePicker(datePicker)
            .setSerializer(MatchesSerializer)
            .build()
        return Matches(cacheFlow, remoteRepository)
    }

    private fun makeRemoteRepository(): RemoteMatchesRepositoryImpl {
        // Koin's inject delegate is lazy, so the lookup runs when remote is read on the next line,
        // and Koin must already hold a MatchesRemoteRepository definition by then.
        val remote: MatchesRemoteRepository by inject()
        return RemoteMatchesRepositoryImpl(remote)
    }

}
