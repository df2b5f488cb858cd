/*
 * Registers in Koin the sales-platform-active use case, built from the cache manager repository.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.usecases.SalesPlatformActiveUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.SalesPlatformActiveUseCaseImpl
import org.koin.dsl.module

object SalesPlatformActiveDI {
    /**
     * override = true lets these definitions replace any already registered for the same types
     * when modules load.
     */
    val module = module(override = true) {
        factory<SalesPlatformActiveUseCase> {
            SalesPlatformActiveUseCaseImpl(get<CacheManagerRepository>())
        }
    }
}
