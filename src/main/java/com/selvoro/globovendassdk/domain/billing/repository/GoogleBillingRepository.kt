/*
 * Declares the billing operations the purchase use cases depend on: launching a purchase flow,
 * observing purchase updates as a flow, querying purchases and product details, checking feature
 * support and acknowledging purchases. The query and acknowledge calls return a Result that holds
 * either the data or a BillingResult describing the failure.
 */
package com.selvoro.globovendassdk.domain.billing.repository

import com.android.billingclient.api.ProductDetails
import com.selvoro.globovendassdk.domain.billing.model.BillingFlowParams
import com.selvoro.globovendassdk.domain.billing.model.BillingResult
import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.billing.model.PurchasesUpdatedResult
import com.selvoro.globovendassdk.domain.billing.model.QueryProductDetailsParams
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.enuns.ProductType
import kotlinx.coroutines.flow.Flow

interface GoogleBillingRepository {

    val onPurchasesUpdated: Flow<PurchasesUpdatedResult>

    fun isFeatureSupported(subscriptions: String): Boolean

    /**
     * Subscriptions are queried unless a caller passes another product type.
     */
    suspend fun queryPurchasesAsync(productType: ProductType = ProductType.SUBS): Result<List<Purchase>, BillingResult>

    suspend fun queryProductDetails(
        params: List<QueryProductDetailsParams>
    ): Result<List<ProductDetails>, BillingResult>

    /**
     * Returns nothing about the purchase itself; BuyProductUseCase reads the outcome from
     * onPurchasesUpdated after calling this.
     */
    suspend fun launch(activity: Any, params: BillingFlowParams)

    suspend fun acknowledge(purchase: Purchase): Result<Unit, BillingResult>
}
