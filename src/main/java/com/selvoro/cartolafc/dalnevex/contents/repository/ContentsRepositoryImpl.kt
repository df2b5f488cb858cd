/*
 * Provides the content list through a cache: fetchContents wraps the service call in a
 * CacheRequest with a fixed key and expiration, hands it to the cache flow and returns that
 * cache's result unchanged.
 */
package com.selvoro.cartolafc.dalnevex.contents.repository

import contentmodel.ContentItem
import com.selvoro.cartolafc.dalnevex.contents.repository.service.ContentsService
import com.selvoro.cartolafc.dalnevex.contents.repository.service.ContentsServiceImpl
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheRequest
import com.selvoro.cartolafc.cache.CacheResult

internal class ContentsRepositoryImpl(
    cache: CacheFlowImpl<List<ContentItem>>,
    service: ContentsServiceImpl
) : ContentsRepository {

    /**
     * Held as interface types, so only the CacheFlow and ContentsService contracts are used below.
     */
    private val cache: CacheFlow<List<ContentItem>> = cache
    private val service: ContentsService = service

    companion object {
        private const val keyContents = "contents"
        private const val keyContentsExpiration = 300_000L // 5 minutes
    }

    override suspend fun fetchContents(): CacheResult<List<ContentItem>> {
        val cacheRequest = CacheRequest(
            key = keyContents,
            expiration = keyContentsExpiration,
            request = { service.getContents() }
        )

        return cache.get(cacheRequest)
    }
}
