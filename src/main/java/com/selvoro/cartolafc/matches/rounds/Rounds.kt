package com.selvoro.cartolafc.matches.rounds

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.matches.rounds.repository.remote.RemoteRoundsRepository
import java.io.IOException
import java.util.concurrent.TimeUnit

class Rounds internal constructor(
  private val cacheFlow: CacheFlow<List<Round>>,
  private val service: RemoteRoundsRepository
) {
  /**
   * An IOException from the remote fetch can reach the caller; RoundsController catches it.
   */
  @Throws(IOException::class)
  suspend fun get(): CachedData<List<Round>> {
    // The TTL of five minutes is 300000 ms. serviceCall is only a lambda, so the remote call waits
    // for CacheFlow.
    val options = CacheOptions(
      cacheId = "rounds",
      cacheDuration = TimeUnit.MINUTES.toMillis(5),
      serviceCall = { service.get() }
    )

    return cacheFlow.execute(options)
  }
}
