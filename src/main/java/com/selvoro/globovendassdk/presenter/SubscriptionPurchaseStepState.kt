package com.selvoro.globovendassdk.presenter

import com.selvoro.globovendassdk.domain.billing.model.BillingFlowParams
import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.billing.model.QueryProductDetailsParams
import com.selvoro.globovendassdk.domain.model.Basket
import com.selvoro.globovendassdk.domain.model.DisplayDetails
import com.selvoro.globovendassdk.domain.remote.model.BillingInformation
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PreCheckoutResponse

/**
 * Groups one data class per purchase step, and each carries only the values that step works on.
 * The Basket travels with Checkout, CheckAcknowledge and CheckPurchaseIsValid, and the Purchase
 * travels with StoreEligibility, Checkout, CheckAcknowledge and Acknowledge, so those values are
 * handed from step to step rather than looked up again. Being data classes, two steps with equal
 * fields compare equal.
 */
internal sealed class SubscriptionPurchaseStepState {
    /**
     * Recover subscription
     */
    data class RecoverSubscription(
        val productId: String,
    ) : SubscriptionPurchaseStep


    /**
     * Store eligibility of a product, with the purchase result
     */
    data class StoreEligibility(
        val productId: String,
        val purchaseResult: Purchase
    ) : SubscriptionPurchaseStep


    /**
     * Decides the flow to follow for a product
     */
    data class DecisionFlowByForm(
        val productId: String,
    ) : SubscriptionPurchaseStep


    /**
     * Select a product
     */
    data class ChooseProduct(
        val model: PreCheckoutResponse
    ) : SubscriptionPurchaseStep

    /**
     * Check if the plan change is applied
     */
    data class CheckIfChangeIsApplied(
        val basket: Basket,
        val display: DisplayDetails
    ) : SubscriptionPurchaseStep

    /**
     * Check if bought with success
     */
    data class CheckPurchaseIsValid(
        val basket: Basket,
        val billingFlowParams: BillingFlowParams
    ) : SubscriptionPurchaseStep


    /**
     * Checkout of the purchase for the basket
     */
    data class Checkout(
        val purchase: Purchase,
        val basket: Basket
    ) : SubscriptionPurchaseStep


    /**
     * Checks whether the bought item needs Acknowledgement or not
     */
    data class CheckAcknowledge(
        val basket: Basket,
        val purchase: Purchase
    ) : SubscriptionPurchaseStep

    /**
     * Purchase acknowledgement
     */
    data class Acknowledge(
        val purchase: Purchase
    ) : SubscriptionPurchaseStep

    /**
     * Fetches product details for the provided QueryProductDetailsParams list
     */
    data class QueryProductDetails(
        val queryProductDetailsParamsList: List<QueryProductDetailsParams>,
        val model: PreCheckoutResponse,
        val billingInformation: BillingInformation
    ) : SubscriptionPurchaseStep
}
