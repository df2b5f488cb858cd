/*
 * Handles the user closing the Play billing screen: it logs a close event and posts a cancelled
 * result.
 */
package com.selvoro.globovendassdk.core.presenter.viewmodel

import com.selvoro.globovendassdk.core.presenter.SubscriptionPurchaseResultState

import analytics.AnalyticsEvent

internal class LaunchBillingCloseAction(
    private val model: SubscriptionPurchaseViewModel
) : () -> Unit {
    override fun invoke() {
        model.registerEvent(
            AnalyticsEvent(
                eventPoint = "BILLING_CLOSE",
                result = "SUCCESS",
                message = "Fechando Google play"
            )
        )
        // A close counts as a cancellation, not a failure.
        model._subscriptionPurchaseResultState.postValue(SubscriptionPurchaseResultState.TransactionCancelled)
    }
}
