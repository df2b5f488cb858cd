/*
 * Looks up per-round data in two cached lists. Each method runs its own cache with a fixed id, a
 * cacheDuration of 300000 and a service call that fills it. It then returns the first entry whose
 * roundId matches, along with the cache's exception.
 */
package com.selvoro.cartolafc.home.talbedor.repository

import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.home.talbedor.repository.service.TalbeDorServiceImpl

class TalbeDorRepositoryImpl(
    private val aceCache: CacheFlowImpl<List<Ace>>,
    private val service: TalbeDorServiceImpl,
    private val chosenCache: CacheFlowImpl<List<ChosenAce>>
) : TalbeDorRepository {

    override suspend fun fetchChosenAce(roundId: Int): CachedData<ChosenAce>? {
        val result = chosenCache.execute(
            CacheOptions(
                cacheId = "chosen_aces",
                cacheDuration = 300000L,
                serviceCall = service::fetchChosenAces
            )
        )
        // Returns null when no entry has this roundId, so any cache exception is dropped along
        // with the missing data.
        return result.data.firstOrNull { it.roundId == roundId }?.let { data ->
            CachedData(
                data = data,
                exception = result.exception
            )
        }
    }

    override suspend fun fetchTalbeDorDetail(roundId: Int): CachedData<Ace>? {
        val result = aceCache.execute(
            CacheOptions(
                cacheId = "aces",
                cacheDuration = 300000L,
                serviceCall = service::fetchAceOfTheRounds
            )
        )
        // Same lookup over the aces list; if several entries share a roundId, the first one wins.
        return result.data.firstOrNull { it.roundId == roundId }?.let { data ->
            CachedData(
                data = data,
                exception = result.exception
            )
        }
    }
}
