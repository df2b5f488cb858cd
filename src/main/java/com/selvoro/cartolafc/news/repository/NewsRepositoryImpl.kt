/*
 * Serves the news list through a cache, wrapping the news service's fetch in cache options and
 * returning the cache's CachedData rather than a raw list.
 */
package com.selvoro.cartolafc.news.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.news.repository.service.NewsServiceImpl
import com.selvoro.cartolafc.news.repository.service.NewsServiceImpl2
import news.News

class NewsRepositoryImpl(
    cache: CacheFlowImpl<List<News>>,
    service: NewsServiceImpl
) : CachedNewsRepository {

    val cache: CacheFlow<List<News>> = cache
    val service: NewsServiceImpl2 = service

    /**
     * The fetch is passed as a lambda, so whether the service runs is left to the cache.
     */
    override suspend fun fetchNews(): CachedData<List<News>> {
        // Cached for five minutes
        return cache.execute(
            CacheOptions(
                "news",
                300000L
            ) { service.fetchNews() }
        )
    }
}
