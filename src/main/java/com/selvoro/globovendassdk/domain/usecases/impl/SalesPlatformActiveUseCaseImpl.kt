/*
 * Persists the active sales platform value by handing the string directly to
 * CacheManagerRepository, without checking or transforming it.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.usecases.SalesPlatformActiveUseCase

class SalesPlatformActiveUseCaseImpl(
    private val repository: CacheManagerRepository
) : SalesPlatformActiveUseCase {
    override suspend fun saveSalesPlatformActive(salesPlatformActive: String) {
        repository.saveSalesPlatformActive(salesPlatformActive)
    }
}
