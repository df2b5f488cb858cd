/*
 * Registers a Koin module that binds the two sales-flow tracking-id use-case interfaces to their
 * implementations. Both are factories, so every lookup builds a new instance.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.domain.cache.usecases.CreateSalesFlowTrackingIdUseCase
import com.selvoro.globovendassdk.domain.cache.usecases.impl.CreateSalesFlowTrackingIdUseCaseImpl
import com.selvoro.globovendassdk.domain.usecases.SalesFlowTrackingIdUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.SalesFlowTrackingIdUseCaseImpl
import org.koin.dsl.module

internal object SalesFlowTrackingIdDI {
    val modules = module(createdAtStart = true) {
        factory<CreateSalesFlowTrackingIdUseCase> { CreateSalesFlowTrackingIdUseCaseImpl() }
        // The older flow's (the restore's).
        factory<SalesFlowTrackingIdUseCase> { SalesFlowTrackingIdUseCaseImpl() }
    }
}
