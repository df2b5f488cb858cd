/*
 * Checks, before a product change, that the user still holds a stored purchase for the current
 * product. If a record is found, it posts the change details from the pre-checkout response. If
 * none is found, it logs an analytics error and reports a failure through the view model's
 * showError.
 */
package com.selvoro.globovendassdk.core.presenter.viewmodel

import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.core.presenter.SubscriptionPurchaseResultState

import analytics.AnalyticsEvent

internal class CheckIfChangeIsAppliedAction(
    private val preCheckoutResponse: PreCheckoutResponse,
    private val model: SubscriptionPurchaseViewModel
) {
    suspend operator fun invoke() {
        // A missing current product gives an empty SKU, which is then used as the lookup key.
        val currentSku = preCheckoutResponse.currentProduct?.androidSku ?: ""
        val history = model.purchaseUseCase.getPurchaseWithProductId(currentSku)
        // Any record for the current SKU is enough to proceed; its state is not inspected.
        if (history != null) {
            model._subscriptionPurchaseResultState.postValue(
                SubscriptionPurchaseResultState.ProductChangeDetails(
                    preCheckoutResponse
                )
            )
        } else {
            model.registerEvent(
                AnalyticsEvent(
                    eventPoint = "VERIFY_TOKEN_IN_CHANGE_FLOW_ERROR",
                    result = "ERROR",
                    message = "Token n\u00e3o existe para fazer a troca",
                    errorMessage = "Token n\u00e3o existe para fazer a troca",
                    errorService = "BILLING"
                )
            )
            // The error is built from factory code 20, keyed by the product's name rather than its
            // SKU, falling back to an empty string.
            model.showError(
                "2",
                "purchase is null...",
                "[VERIFY-CHANGE-APPLICABLE] - CODE: 2 - MESSAGE: Purchase is null in change flow",
                model.errorFactory.getErrorByCode(
                    sku = preCheckoutResponse.currentProduct?.name ?: "",
                    code = 20
                )
            )
        }
    }
}
