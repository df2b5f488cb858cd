/*
 * Handles an error returned when the billing flow is launched. It logs an analytics error carrying
 * the response code and debug message, writes the same details to the Android log, and posts a
 * failed result.
 */
package com.selvoro.globovendassdk.core.presenter.viewmodel

import android.util.Log

import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.core.presenter.SubscriptionPurchaseResultState
import com.selvoro.globovendassdk.domain.model.billing.BillingResult

import analytics.AnalyticsEvent

internal class LaunchBillingErrorAction(
    private val model: SubscriptionPurchaseViewModel
) : (BillingResult) -> Unit {

    override fun invoke(result: BillingResult) {
        // Example: a response code of 7 with a debug message of "x" gives "[ON-LAUNCH-RESULT] -
        // CODE:7 - MESSAGE: x".
        val errorMessage = "[ON-LAUNCH-RESULT] - CODE:${result.responseCode} - MESSAGE: ${result.debugMessage}"
        model.registerEvent(
            AnalyticsEvent(
                eventPoint = "BILLING_ERROR",
                result = "ERROR",
                message = "Erro enviado pela Google Play",
                code = result.responseCode.toString(),
                errorMessage = result.debugMessage,
                errorService = "BILLING"
            )
        )
        // The view model's tag is used, so these lines are grouped with its other log output.
        Log.e(model.tag, errorMessage)
        // The response code is turned into a string, so VendingError carries the code and message
        // as text.
        model._subscriptionPurchaseResultState.postValue(
            SubscriptionPurchaseResultState.TransactionFailed(
                VendingError(
                    result.responseCode.toString(),
                    result.debugMessage
                )
            )
        )
    }
}
