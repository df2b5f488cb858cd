/*
 * Returns the report list through the cache, passing it options with a fixed key, the literal
 * 300000L and a lambda that fetches from the service.
 */
package com.selvoro.cartolafc.reports.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.reports.repository.service.ReportService

class ReportsRepositoryImpl(
        private val cache: CacheFlow<List<Report>>,
        private val service: ReportService
) : ReportsRepository {


    override suspend fun createOptions(): CachedData<List<Report>> {
        // String.format with no arguments yields just "reports", so every call shares one cache
        // key.
        val cacheId = String.format("reports")
        val options = CacheOptions(cacheId, 300000L) {
            service.fetchReports()
        }
        return cache.execute(options)
    }

}
