/*
 * Holds the fixed set of states for a subscription purchase: initial, product or product-change
 * details, launching billing, then purchased, cancelled, failed or error. Because the class is
 * sealed, a `when` over these states can be exhaustive.
 */
package com.selvoro.globovendassdk.presenter

import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.billing.model.BillingFlowParams
import com.selvoro.globovendassdk.domain.model.Basket
import com.selvoro.globovendassdk.domain.model.DisplayDetails
import com.selvoro.globovendassdk.domain.model.Receipt
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage

internal sealed class SubscriptionPurchaseV2ResultState {

    object Initial : SubscriptionPurchaseV2ResultState()
    data class ProductDetails(val display: DisplayDetails) : SubscriptionPurchaseV2ResultState()
    data class ProductChangeDetails(val display: DisplayDetails) : SubscriptionPurchaseV2ResultState()
    /**
     * Carries the basket together with the params used to start the billing flow.
     */
    data class LaunchBillingFlow(val basket: Basket, val params: BillingFlowParams) :
        SubscriptionPurchaseV2ResultState()

    /**
     * Both the receipt here and the error in TransactionFailed are nullable, so consumers must
     * handle their absence.
     */
    data class TransactionPurchased(val receipt: Receipt?) : SubscriptionPurchaseV2ResultState()
    object TransactionCancelled : SubscriptionPurchaseV2ResultState()
    data class TransactionFailed(val error: VendingError?) : SubscriptionPurchaseV2ResultState()
    data class Error(val message: InAppMessage) : SubscriptionPurchaseV2ResultState()

}
