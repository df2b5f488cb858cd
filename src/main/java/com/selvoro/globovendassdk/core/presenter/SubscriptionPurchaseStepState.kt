/*
 * Defines the data holders for the steps of a subscription purchase made through Google Play
 * Billing: recovering a subscription, store eligibility, a form-driven decision, checking a
 * pre-checkout change, querying product details, building billing flow params, validating the
 * purchase, checkout and acknowledgement. Each holder keeps the values its step needs, such as a
 * product id, a Purchase, a PreCheckoutResponse or optional BillingInformation.
 */
package com.selvoro.globovendassdk.core.presenter

import com.selvoro.globovendassdk.core.domain.billinginfo.BillingInformation
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.domain.model.billing.BillingFlowParams
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.model.billing.QueryProductDetailsParams

import com.android.billingclient.api.ProductDetails as ProductDetailsDto

/**
 * Only groups the step types by name: the nested classes implement SubscriptionPurchaseStep and do
 * not extend this sealed class.
 */
sealed class SubscriptionPurchaseStepState {

    data class RecoverSubscription(
        val productId: String
    ) : SubscriptionPurchaseStep

    data class StoreEligibility(
        val productId: String,
        val purchaseResult: Purchase
    ) : SubscriptionPurchaseStep

    data class DecisionFlowByForm(
        val productId: String
    ) : SubscriptionPurchaseStep

    data class CheckIfChangeIsApplied(
        val preCheckoutResponse: PreCheckoutResponse
    ) : SubscriptionPurchaseStep

    /**
     * skuDetails holds Play Billing ProductDetails objects, imported under the alias
     * ProductDetailsDto, and billingInformation may be null.
     */
    data class CreateBillingFlowParams(
        val skuDetails: List<ProductDetailsDto>,
        val preCheckoutResponse: PreCheckoutResponse,
        val billingInformation: BillingInformation?
    ) : SubscriptionPurchaseStep

    data class CheckPurchaseIsValid(
        val response: PreCheckoutResponse,
        val billingFlowParams: BillingFlowParams
    ) : SubscriptionPurchaseStep

    data class Checkout(
        val purchase: Purchase,
        val productId: String,
        val draftCartID: String,
        val response: PreCheckoutResponse
    ) : SubscriptionPurchaseStep

    data class CheckAcknowledge(
        val productId: String,
        val purchase: Purchase
    ) : SubscriptionPurchaseStep

    data class Acknowledge(
        val purchase: Purchase
    ) : SubscriptionPurchaseStep

    /**
     * Takes a list of query params, so one step can query several products at once, and keeps
     * billingInformation nullable as CreateBillingFlowParams does.
     */
    data class QueryProductDetails(
        val queryProductDetailsParamsList: List<QueryProductDetailsParams>,
        val response: PreCheckoutResponse,
        val billingInformation: BillingInformation?
    ) : SubscriptionPurchaseStep
}
