/*
 * Lets ViewModelProvider create SubscriptionPurchaseViewModel by passing each repository, factory,
 * use case and the horizon client from one Dependencies container.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dependency.Dependencies

/**
 * The suppression covers the cast to T, which generic erasure leaves unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal class SubscriptionPurchaseViewModelFactory(private val dependency: Dependencies): ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so every request gets a SubscriptionPurchaseViewModel. Asking for any
     * other class fails only later, when the result is used as that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (SubscriptionPurchaseViewModel(
            localRepository = dependency.localRepository,
            remoteRepository = dependency.remoteRepository,
            googleBillingRepository = dependency.googleBillingRepository,
            subscriptionRepository = dependency.subscriptionRepository,
            errorFactory = dependency.errorFactory,
            buyProductUseCase = dependency.buyProductUseCase,
            horizonClientWrapper = dependency.horizon,
            decisionFlowByFormUseCase = dependency.decisionFlowByFormUseCase
        ) as T)
}
