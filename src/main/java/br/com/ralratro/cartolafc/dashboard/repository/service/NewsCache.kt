/*
 * Fetches the news list from newsRepository, returned wrapped in a CacheResult.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import news.NewsItem
import com.selvoro.cartolafc.cache.CacheResult

private suspend fun DashboardServiceImpl.newsCache(): CacheResult<List<NewsItem>> {
    return newsRepository.value.fetch()
}
