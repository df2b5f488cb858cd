/*
 * Use-case counterpart of BillingRepository with matching signatures, except that
 * isFeatureSupported is absent and queryPurchasesAsync names its parameter productType. Results
 * come back as DataResponse with BillingResult as the second type, and purchase updates arrive
 * through the onPurchasesUpdated Flow.
 */
package com.selvoro.globovendassdk.domain.usecases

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

@Suppress("LongParameterList")
interface BillingUseCase {

    /**
     * activity is typed Any?, so the signature itself accepts any object or null.
     */
    suspend fun launch(activity: Any?, params: BillingFlowParams)

    val onPurchasesUpdated: Flow<PurchasesUpdatedResult>

    suspend fun queryPurchasesAsync(productType: ProductType): DataResponse<List<Purchase>, BillingResult>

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
     * domain model.
     */
    suspend fun queryProductDetails(params: List<QueryProductDetailsParams>)
            : DataResponse<List<ProductDetailsDto>, BillingResult>

    suspend fun acknowledge(purchase: Purchase): DataResponse<Unit, BillingResult>
}
