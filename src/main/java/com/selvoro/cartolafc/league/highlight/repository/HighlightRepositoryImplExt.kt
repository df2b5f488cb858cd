package com.selvoro.cartolafc.league.highlight.repository

import com.selvoro.cartolafc.league.League

/**
 * The cache's service call, as the Java repository hands it to CacheOptions; it calls the service
 * directly and never reads the cache.
 */
internal suspend fun HighlightRepositoryImpl.fetchHighlights(): List<League> = service.fetchHighlights()
