/*
 * Starts subscription recovery by posting a RecoverSubscription step for the product to the view
 * model.
 */
package com.selvoro.globovendassdk.core.presenter.viewmodel

import com.selvoro.globovendassdk.core.presenter.SubscriptionPurchaseStepState

internal class RecoverSubscriptionAction(
    private val model: SubscriptionPurchaseViewModel,
    private val productId: String
) {
    /**
     * Marked suspend but does no suspending work; postValue allows calls from any thread.
     */
    suspend operator fun invoke() {
        model._subscriptionPurchaseStepState.postValue(
            SubscriptionPurchaseStepState.RecoverSubscription(
                productId
            )
        )
    }
}
