/*
 * Turns a failed billing result into three outputs, in this order: a BILLING_ERROR event, an error
 * log line, and a TransactionFailed result state. All three carry the same response code and debug
 * message, so the analytics, the log and the caller see matching values.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import android.util.Log
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.billing.model.BillingResult
import com.selvoro.globovendassdk.horizion.EventFactory.ErrorType
import com.selvoro.globovendassdk.horizion.EventFactory.EventId
import com.selvoro.globovendassdk.horizion.EventFactory.Type
import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseResultState
import event.Event

internal class BillingFlowErrorListener(
        private val model: SubscriptionPurchaseViewModel
    ) : (BillingResult) -> Unit {
        override fun invoke(billingResult: BillingResult) {

            // The numeric response code is turned into a string, so a code of 7 becomes "7". The
            // billing error type keeps these failures apart from backend errors, which
            // ChooseProductCoroutine reports.
            model.registerEvent(
                Event(
                    eventId = EventId.BILLING_ERROR.id,
                    status = Type.ERROR.value,
                    description = EventId.BILLING_ERROR.description,
                    errorCode = billingResult.responseCode.toString(),
                    errorDescription = billingResult.debugMessage,
                    errorType = ErrorType.ERROR_BILLING_TYPE.value
                )
            )

            Log.e(model.tag, "[ON-LAUNCH-RESULT] - CODE:${billingResult.responseCode} - MESSAGE: ${billingResult.debugMessage}")
            // VendingError gets the same stringified code and debug message that were sent in the
            // event.
            model._subscriptionPurchaseResultState.setValue(
                SubscriptionPurchaseResultState.TransactionFailed(
                    VendingError(billingResult.responseCode.toString(), billingResult.debugMessage)
                )
            )
        }
    }
