package br.com.ralratro.cartolafc.dashboard.repository.service

import news.NewsItem
import com.selvoro.cartolafc.cache.CacheResult

private suspend fun DashboardServiceImpl.selvoVelCache(): CacheResult<List<NewsItem>> {
    // Delegates to selvoVelRepository, so callers get a CacheResult rather than a plain list.
    return selvoVelRepository.value.fetch()
}
