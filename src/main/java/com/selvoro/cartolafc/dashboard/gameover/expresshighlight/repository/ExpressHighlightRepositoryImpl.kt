/*
 * Serves the express highlight list through the shared cache, so the service is called only when
 * the cache chooses to fetch.
 */
package com.selvoro.cartolafc.dashboard.gameover.expresshighlight.repository

import com.selvoro.cartolafc.cache.Cache
import com.selvoro.cartolafc.cache.CacheRequest
import com.selvoro.cartolafc.cache.CacheResult
import com.selvoro.cartolafc.dashboard.gameover.expresshighlight.ExpressHighlightItem
import com.selvoro.cartolafc.dashboard.gameover.expresshighlight.repository.service.ExpressHighlightService

internal class ExpressHighlightRepositoryImpl(
    private val cache: Cache<List<ExpressHighlightItem>>,
    private val service: ExpressHighlightService
) : ExpressHighlightRepository {

    override suspend fun get(): CacheResult<List<ExpressHighlightItem>> {
        // Entries under this key expire after 5 × 60 × 1000 = 300,000 ms, or five minutes. Fetch
        // is a lambda, so the network call runs only if cache.load invokes it.
        val request = CacheRequest(
            key = "gameover_express_highlight",
            expirationTimeMilliseconds = 5 * 60 * 1_000L,
            fetch = { service.get() }
        )
        return cache.load(request)
    }
}
