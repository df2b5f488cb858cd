/*
 * Serves a second news list, fetched from the SelvoVel service, through the same cache mechanism,
 * returning CachedData instead of a raw list.
 */
package com.selvoro.cartolafc.news.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.news.repository.service.SelvoVelServiceImpl
import com.selvoro.cartolafc.news.repository.service.NewsService
import news.News

class SelvoVelRepositoryImpl(
    cache: CacheFlowImpl<List<News>>,
    service: SelvoVelServiceImpl
) : SelvoVelRepository {

    val cache: CacheFlow<List<News>> = cache
    val service: NewsService = service

    /**
     * Uses the key "master_cat_tips", and the fetch stays a lambda that runs only if the cache
     * calls it.
     */
    override suspend fun fetchNews(): CachedData<List<News>> {
        // Cached for five minutes
        return cache.execute(
            CacheOptions(
                "master_cat_tips",
                300000L
            ) { service.fetchNews() }
        )
    }
}
