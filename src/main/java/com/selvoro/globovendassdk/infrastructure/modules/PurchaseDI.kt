package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.domain.cache.repositories.LocalRepository
import com.selvoro.globovendassdk.domain.cache.usecases.PurchaseUseCase
import com.selvoro.globovendassdk.domain.cache.usecases.impl.PurchaseUseCaseImpl
import org.koin.dsl.module

internal object PurchaseDI {

    /**
     * override = true lets this factory replace another PurchaseUseCase binding, with a new
     * instance per injection.
     */
    val purchaseModule = module(override = true) {
        factory<PurchaseUseCase> { PurchaseUseCaseImpl(repository = get<LocalRepository>()) }
    }
}
