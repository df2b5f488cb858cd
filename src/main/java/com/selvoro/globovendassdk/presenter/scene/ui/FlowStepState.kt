/*
 * Defines the payload of each step in a login, eligibility, subscription, checkout, purchase and
 * billing flow as data classes with read-only fields. Billing steps carry an Activity along with
 * the user, SKU details, purchases or a draft cart ID.
 */
package com.selvoro.globovendassdk.presenter.scene.ui

import android.app.Activity
import com.selvoro.globovendassdk.domain.enuns.ProductType
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.model.billing.SkuDetails
import com.selvoro.globovendassdk.domain.model.eligible.Product

/**
 * The nested step classes implement FlowStep, not this sealed class, so it only groups them under
 * one name.
 */
sealed class FlowStepState {

    //Login Steps
    data class CheckIfHasLoginAssociatedWithToken(val data: Any? = null) : FlowStep

    //Product Steps
    data class Eligible(val data: Any? = null) : FlowStep
    data class Buy(val data: Any? = null) : FlowStep
    /**
     * Uses the fully qualified Eligible model because the nested Eligible step class shadows that
     * simple name inside this class.
     */
    data class Change(
        val element: com.selvoro.globovendassdk.domain.model.eligible.Eligible,
        val data: Any? = null
    ) : FlowStep

    //Subscription Steps
    data class SubscriptionConfirmation(
        val eligible: com.selvoro.globovendassdk.domain.model.eligible.Eligible,
        val obdeRix: String,
        val purchase: Purchase
    ) : FlowStep

    //Checkout Steps
    data class Form(val data: Any? = null) : FlowStep
    data class PrepareContract(val response: Product) : FlowStep
    /**
     * Holding an Activity means a retained step keeps that Activity reachable.
     */
    data class PreCheckout(
        val activity: Activity,
        val user: User,
        val productId: String,
        val skuDetailsList: List<SkuDetails>
    ) : FlowStep

    data class Checkout(
        val user: User,
        val purchase: Purchase,
        val draftCartID: String
    ) : FlowStep

    //Purchase Steps
    data class QueryOwnPurchases(val data: Any? = null) : FlowStep
    data class AcknowledgeFeature(val purchases: Purchase) : FlowStep

    //Billing
    data class QuerySkuDetails(
        val activity: Activity,
        val listSkus: List<String>,
        val type: ProductType = ProductType.SUBS
    ) : FlowStep

    data class LaunchBillingFlowFeature(
        val user: User,
        val draftCartID: String,
        val activity: Activity,
        val skuDetailsList: List<SkuDetails>
    ) : FlowStep


    /**
     * Generic over the payload, so any error response type can be wrapped. Equality compares it
     * through its own equals.
     */
    data class Error<T>(val response: T) : FlowStep
}
