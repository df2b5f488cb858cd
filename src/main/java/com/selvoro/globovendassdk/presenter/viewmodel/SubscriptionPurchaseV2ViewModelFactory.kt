/*
 * Builds SubscriptionPurchaseV2ViewModel for ViewModelProvider by passing five collaborators from
 * the shared Dependencies object into its constructor.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dependency.Dependencies

internal class SubscriptionPurchaseV2ViewModelFactory(private val dependency: Dependencies) : ViewModelProvider.Factory {

    /**
     * Arguments are positional, so their order must match the constructor's parameter order; the
     * unchecked cast means only this class may be requested.
     */
    override fun <T: ViewModel> create(modelClass: Class<T>): T = SubscriptionPurchaseV2ViewModel(
        dependency.localRepository,
        dependency.remoteRepository,
        dependency.googleBillingRepository,
        dependency.subscriptionRepository,
        dependency.createSalesFlowTrackingIdUseCase
    ) as T

    /**
     * Extras are ignored and creation falls through to the single-argument overload.
     */
    override fun <T: ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create(modelClass)
}
