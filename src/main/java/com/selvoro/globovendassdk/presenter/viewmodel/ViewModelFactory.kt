/*
 * Each create call reads PurchasesOrchestrator.dependency at that moment, picks the factory for
 * exactly the requested class and delegates to it. Any other class, subclasses included, throws
 * IllegalArgumentException.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvoro.globovendassdk.PurchasesOrchestrator
import com.selvoro.globovendassdk.presenter.coliving.CoLivingViewModel
import com.selvoro.globovendassdk.presenter.coliving.CoLivingViewModelFactory
import com.selvoro.globovendassdk.presenter.coliving.DebounceViewModel
import com.selvoro.globovendassdk.presenter.coliving.DebounceViewModelFactory

/**
 * The newer purchase flow's one factory for its view models: each is built by its own factory
 * from the dependencies of the purchase in progress (PurchasesOrchestrator.dependency).
 */
internal object ViewModelFactory {

    /**
     * A getter, so every read returns a new Factory object. It holds no view models; keeping them
     * is left to the ViewModelProvider that uses it.
     */
    val factory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val dependency = PurchasesOrchestrator.dependency
                // when compares the Class objects with equals, so only the exact class matches.
                val viewModelFactory = when (modelClass) {
                    SubscriptionPurchaseV2ViewModel::class.java -> SubscriptionPurchaseV2ViewModelFactory(dependency)
                    CoLivingViewModel::class.java -> CoLivingViewModelFactory(dependency)
                    DebounceViewModel::class.java -> DebounceViewModelFactory(dependency)
                    else -> throw IllegalArgumentException("Unknown view model ${modelClass.name}")
                }
                return viewModelFactory.create(modelClass)
            }
        }
}
