/*
 * Registers two unrelated PurchaseUseCase interfaces, one on LocalRepository and one on
 * CacheManagerRepository. The aliased imports keep the two apart.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.domain.cache.repositories.LocalRepository
import com.selvoro.globovendassdk.domain.cache.usecases.PurchaseUseCase
import com.selvoro.globovendassdk.domain.cache.usecases.impl.PurchaseUseCaseImpl
import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.usecases.PurchaseUseCase as CachedPurchaseUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.PurchaseUseCaseImpl as CachedPurchaseUseCaseImpl
import org.koin.dsl.module

internal object PurchaseDI {

    /**
     * Override is true, so these factories replace earlier definitions of the same types.
     */
    val purchaseModule = module(override = true) {
        // Naming LocalRepository as the type argument pins the resolved dependency instead of
        // leaving it to inference.
        factory<PurchaseUseCase> { PurchaseUseCaseImpl(repository = get<LocalRepository>()) }
        // The older flow's (the restore's), on the core cache.
        factory<CachedPurchaseUseCase> { CachedPurchaseUseCaseImpl(get<CacheManagerRepository>()) }
    }
}
