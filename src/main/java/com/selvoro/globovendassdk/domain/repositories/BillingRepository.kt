/*
 * Declares the billing operations the SDK domain relies on: checking a feature, launching a
 * purchase flow, observing purchase updates as a Flow, querying purchases and product details, and
 * acknowledging a purchase. Query and acknowledge calls suspend and return DataResponse with
 * BillingResult as the second type.
 */
package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.domain.enuns.ProductType
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.billing.BillingFlowParams
import com.selvoro.globovendassdk.domain.model.billing.BillingResult
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.model.billing.PurchasesUpdatedResult
import com.selvoro.globovendassdk.domain.model.billing.QueryProductDetailsParams
import com.selvoro.globovendassdk.domain.model.billing.SkuDetails

import com.android.billingclient.api.ProductDetails as ProductDetailsDto

import kotlinx.coroutines.flow.Flow

@Suppress("LongParameterList", "TooManyFunctions")
interface BillingRepository {

    /**
     * Not suspend, so callers get the Boolean directly for the feature string they pass.
     */
    fun isFeatureSupported(subscriptions: String): Boolean

    /**
     * activity is typed Any?, so the signature itself accepts any object or null.
     */
    suspend fun launch(activity: Any?, params: BillingFlowParams)

    val onPurchasesUpdated: Flow<PurchasesUpdatedResult>

    suspend fun queryPurchasesAsync(
        skuType: ProductType
    ): DataResponse<List<Purchase>, BillingResult>

    /**
     * Use queryProductDetailsAsync
     */
    @Deprecated("Use queryProductDetailsAsync")
    suspend fun querySkuDetails(
        skus: List<String>,
        productType: ProductType
    ): DataResponse<List<SkuDetails>, BillingResult>

    /**
     * Returns the Play Billing library's ProductDetails through the ProductDetailsDto alias, not a
     * domain model, unlike querySkuDetails.
     */
    suspend fun queryProductDetails(
        params: List<QueryProductDetailsParams>
    ): DataResponse<List<ProductDetailsDto>, BillingResult>

    suspend fun acknowledge(purchase: Purchase): DataResponse<Unit, BillingResult>
}
