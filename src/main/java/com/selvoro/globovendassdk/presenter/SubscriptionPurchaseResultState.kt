/*
 * Lists every outcome a subscription purchase can report: a form to open or skip, product or
 * change details to show, a billing flow to launch, and the transaction's final result. Because
 * the class is sealed, a when over these states can be exhaustive.
 */
package com.selvoro.globovendassdk.presenter

import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.billing.model.BillingFlowParams
import com.selvoro.globovendassdk.domain.model.Basket
import com.selvoro.globovendassdk.domain.model.DisplayDetails
import com.selvoro.globovendassdk.domain.model.Receipt
import com.selvoro.globovendassdk.domain.remote.model.form.Forms
import app.vending.UIErrorModel

internal sealed class SubscriptionPurchaseResultState {
    data class OpenForm(val forms: Forms) : SubscriptionPurchaseResultState()
    data class ProductDetails(val display: DisplayDetails) : SubscriptionPurchaseResultState()
    data class ProductChangeDetails(val display: DisplayDetails) : SubscriptionPurchaseResultState()
    /**
     * The receipt is nullable, so a purchased state may arrive without one.
     */
    data class TransactionPurchased(val receipt: Receipt?) : SubscriptionPurchaseResultState()
    object TransactionCancelled : SubscriptionPurchaseResultState()
    /**
     * Holds a nullable SDK error, while Error carries a UI error model.
     */
    data class TransactionFailed(val error: VendingError?) : SubscriptionPurchaseResultState()
    data class Error(val error: UIErrorModel) : SubscriptionPurchaseResultState()
    /**
     * Pairs the basket with its billing parameters for launch.
     */
    data class LaunchBillingFlow(
        val basket: Basket,
        val billingFlowParams: BillingFlowParams,
    ) : SubscriptionPurchaseResultState()

    object OnStartPurchaseFlow : SubscriptionPurchaseResultState()
    object OnAcknowledgePurchaseFailed : SubscriptionPurchaseResultState()
    object SkipForm : SubscriptionPurchaseResultState()
}
