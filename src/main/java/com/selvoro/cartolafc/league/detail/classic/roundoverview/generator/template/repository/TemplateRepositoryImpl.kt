package com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository.service.TemplateService
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository.service.TemplateServiceImpl
import kotlin.random.Random

/**
 * Implementation of the [TemplateRepository] interface.
 *
 * @property templateService A [TemplateService] for fetching overview lines.
 * @property cache A [CacheFlow] for caching the fetched overview lines.
 */
class TemplateRepositoryImpl(
    templateService: TemplateServiceImpl,
    cache: CacheFlowImpl<List<String>>
) : TemplateRepository {

    private val templateService: TemplateService = templateService
    private val cache: CacheFlow<List<String>> = cache

    /**
     * Fetches a template for generating overview texts for the Classic League.
     *
     * @return A [CachedData] containing a randomly chosen overview line.
     */
    override suspend fun fetchTemplate(): CachedData<String> {
        val cacheOptions = CacheOptions(
            cacheId = TEMPLATES_KEY,
            cacheDuration = CACHE_MAX_AGE_MILLIS,
            serviceCall = { templateService.fetchTemplateLines() }
        )

        // The cache holds the whole list, and a line is picked after the lookup, so each call can
        // return a different template from the same cached list.
        val cachedData = cache.execute(cacheOptions)
        // The exception is passed through so callers can see a failed fetch along with the chosen
        // line.
        return CachedData(
            data = cachedData.data.randomOrNull(Random).orEmpty(),
            exception = cachedData.exception
        )
    }

    private companion object {
        const val TEMPLATES_KEY = "classic_league_overview_templates"
        /**
         * 1000 × 60 × 5 = 300000 ms, so a cached template list counts as fresh for five minutes.
         */
        const val CACHE_MAX_AGE_MILLIS: Long = 1000L * 60L * 5L
    }
}
