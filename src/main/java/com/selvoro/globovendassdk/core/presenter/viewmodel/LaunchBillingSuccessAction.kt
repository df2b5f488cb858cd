/*
 * Handles a successful Play purchase. It logs the purchase token and posts a Checkout step that
 * carries the purchase, the product id, the draft cart id and the full pre-checkout response.
 */
package com.selvoro.globovendassdk.core.presenter.viewmodel

import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.core.presenter.SubscriptionPurchaseStepState
import com.selvoro.globovendassdk.domain.model.billing.Purchase

import analytics.AnalyticsEvent

internal class LaunchBillingSuccessAction(
    private val model: SubscriptionPurchaseViewModel,
    private val productId: String,
    private val response: PreCheckoutResponse
) : (Purchase) -> Unit {

    override fun invoke(purchase: Purchase) {
        model.registerEvent(
            AnalyticsEvent(
                eventPoint = "PURCHASE_SUCCESS",
                result = "SUCCESS",
                message = "Compra efetuado com sucesso",
                token = purchase.purchaseToken
            )
        )
        // The draft cart id is passed both on its own and inside the response it came from.
        model._subscriptionPurchaseStepState.postValue(
            SubscriptionPurchaseStepState.Checkout(
                purchase,
                productId,
                response.draftCartId,
                response
            )
        )
    }
}
