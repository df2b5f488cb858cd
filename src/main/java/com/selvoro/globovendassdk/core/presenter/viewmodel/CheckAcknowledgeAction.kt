/*
 * Finishes a purchase once its stored record shows it as acknowledged. The action looks the record
 * up by product id through the view model's purchase use case. If the record is acknowledged, it
 * logs a success event and posts a purchased result. If not, it posts an Acknowledge step instead.
 * All output goes through the shared view model's LiveData.
 */
package com.selvoro.globovendassdk.core.presenter.viewmodel

import com.selvoro.globovendassdk.Receipt
import com.selvoro.globovendassdk.core.presenter.SubscriptionPurchaseResultState
import com.selvoro.globovendassdk.core.presenter.SubscriptionPurchaseStepState
import com.selvoro.globovendassdk.domain.model.billing.Purchase

import analytics.AnalyticsEvent

internal class CheckAcknowledgeAction(
    private val model: SubscriptionPurchaseViewModel,
    private val productId: String,
    private val purchase: Purchase
) {
    suspend operator fun invoke() {
        // When the lookup returns null, nothing is logged or posted, so observers get no update
        // from this call.
        model.purchaseUseCase.getPurchaseWithProductId(productId)?.let { history ->
            if (history.isAcknowledged) {
                // Only the first SKU is sent to analytics, so the purchase must carry at least one
                // SKU or this line throws.
                val product = purchase.skus[0]
                val token = purchase.purchaseToken
                model.registerEvent(
                    AnalyticsEvent(
                        eventPoint = "ACKNOWLEDGE_SUCCESS",
                        result = "SUCCESS",
                        message = "Acknowledge foi executado com sucesso",
                        token = token,
                        product = product
                    )
                )
                // The receipt comes from the purchase passed to the constructor, not from the
                // looked-up record.
                val receipt = Receipt(purchase.orderId, purchase.skus, purchase.purchaseToken)
                model._subscriptionPurchaseResultState.postValue(
                    SubscriptionPurchaseResultState.TransactionPurchased(
                        receipt
                    )
                )
            } else {
                // The unacknowledged record goes back as the next step, so the acknowledge flow
                // can run on it.
                model._subscriptionPurchaseStepState.postValue(
                    SubscriptionPurchaseStepState.Acknowledge(
                        history
                    )
                )
            }
        }
    }
}
