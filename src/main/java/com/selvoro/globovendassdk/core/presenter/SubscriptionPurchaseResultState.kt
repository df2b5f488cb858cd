/*
 * Defines a closed set of states for a subscription purchase flow: showing a form or skipping it,
 * showing product details, launching billing, and the transaction's final outcome or error.
 * Because the class is sealed, a `when` over these states can be checked for completeness.
 */
package com.selvoro.globovendassdk.core.presenter

import com.selvoro.globovendassdk.Receipt
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.core.domain.form.Forms
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.domain.model.billing.BillingFlowParams
import errors.FlowError

internal sealed class SubscriptionPurchaseResultState {
    data class OpenForm(val forms: Forms) : SubscriptionPurchaseResultState()
    /**
     * ProductDetails and ProductChangeDetails hold the same payload, so only the subtype tells a
     * new purchase from a product change.
     */
    data class ProductDetails(val preCheckoutResponse: PreCheckoutResponse) : SubscriptionPurchaseResultState()
    data class ProductChangeDetails(val preCheckoutResponse: PreCheckoutResponse) : SubscriptionPurchaseResultState()
    /**
     * The receipt may be null, so a purchased state does not guarantee receipt data.
     */
    data class TransactionPurchased(val receipt: Receipt?) : SubscriptionPurchaseResultState()
    object TransactionCancelled : SubscriptionPurchaseResultState()
    /**
     * The error may be null, so a failed transaction can carry no detail.
     */
    data class TransactionFailed(val error: VendingError?) : SubscriptionPurchaseResultState()
    data class Error(val error: FlowError) : SubscriptionPurchaseResultState()
    /**
     * Holds everything needed to start billing, so no further lookup is required.
     */
    data class LaunchBillingFlow(
        val productId: String,
        val response: PreCheckoutResponse,
        val billingFlowParams: BillingFlowParams
    ) : SubscriptionPurchaseResultState()

    object OnStartPurchaseFlow : SubscriptionPurchaseResultState()
    object OnAcknowledgePurchaseFailed : SubscriptionPurchaseResultState()
    object SkipForm : SubscriptionPurchaseResultState()
}
