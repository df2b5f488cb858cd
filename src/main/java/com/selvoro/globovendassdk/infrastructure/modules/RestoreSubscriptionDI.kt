/*
 * Registers the restore-subscription use case as a Koin factory, so each injection builds a new
 * instance from twelve use cases resolved by type.
 */
@file:JvmName("RestoreSubscriptionDI")

package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.domain.usecases.RestoreSubscriptionUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.RestoreSubscriptionUseCaseImpl
import org.koin.dsl.module

val restoreSubscriptionModule = module {
    factory<RestoreSubscriptionUseCase> {
        // Named arguments tie each get() to its parameter. Each dependency must be registered in
        // the container, or resolution throws.
        RestoreSubscriptionUseCaseImpl(
            billingUseCase = get(),
            purchaseUseCase = get(),
            draftCartUseCase = get(),
            sessionUseCase = get(),
            checkEmailUseCase = get(),
            preCheckoutUseCase = get(),
            authenticateUserUseCase = get(),
            checkoutUseCase = get(),
            userDataUseCase = get(),
            querySubscriptionUseCase = get(),
            salesFlowTrackingIdUseCase = get(),
            eligibleUseCase = get(),
        )
    }
}
