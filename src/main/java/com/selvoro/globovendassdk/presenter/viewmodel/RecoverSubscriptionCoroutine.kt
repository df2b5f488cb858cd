/*
 * Moves the purchase flow to the RecoverSubscription step for the product id given at
 * construction.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseStepState

internal class RecoverSubscriptionCoroutine(
    private val model: SubscriptionPurchaseViewModel,
    private val productId: String
) {

    suspend fun invoke() {
        model._subscriptionPurchaseStepState.setValue(SubscriptionPurchaseStepState.RecoverSubscription(productId))
    }
}
