/*
 * Loads the express highlight list by giving the cache flow a key, a five-minute time-to-live and
 * a lambda that fetches from the service.
 */
package com.selvoro.cartolafc.dashboard.expresshighlight.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.dashboard.expresshighlight.repository.service.ExpressHighlightService
import com.selvoro.cartolafc.dashboard.expresshighlight.repository.service.ExpressHighlightServiceImpl
import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel

internal class ExpressHighlightRepositoryImpl(
    cache: CacheFlowImpl<List<ItemExpressHighlightViewModel>>,
    service: ExpressHighlightServiceImpl
) : ExpressHighlightRepository {

    /**
     * The constructor takes concrete implementations but stores them under their interface types,
     * so the rest of the class uses only CacheFlow and ExpressHighlightService.
     */
    private val cache: CacheFlow<List<ItemExpressHighlightViewModel>> = cache
    private val service: ExpressHighlightService = service

    /**
     * Returns the CachedData the cache produces; the service lambda is passed unevaluated, so a
     * fetch happens only when the cache invokes it.
     */
    override suspend fun loadHighlights(): CachedData<List<ItemExpressHighlightViewModel>> =
        cache.execute(
            CacheOptions(
                KEY_EXPRESS_HIGHLIGHT,
                EXPRESS_HIGHLIGHT_TTL,
                { service.fetchHighlights() }
            )
        )

    companion object {
        // Changing this key leaves any entries stored under the old key unreachable through this
        // repository.
        private const val KEY_EXPRESS_HIGHLIGHT = "gameover_express_highlight"
        // Five minutes, in milliseconds
        private const val EXPRESS_HIGHLIGHT_TTL = 300_000L
    }
}
