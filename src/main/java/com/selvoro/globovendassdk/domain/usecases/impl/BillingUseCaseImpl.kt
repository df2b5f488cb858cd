/*
 * Exposes billing operations by forwarding each call to BillingRepository without changing its
 * arguments or results. Purchase updates arrive as a Flow taken from the repository once, at
 * construction. Queries and acknowledgement return a DataResponse whose error side is a
 * BillingResult. Product details come back as the Play Billing library's ProductDetails type,
 * imported under the ProductDetailsDto alias.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.enuns.ProductType
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.billing.BillingFlowParams
import com.selvoro.globovendassdk.domain.model.billing.BillingResult
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.model.billing.PurchasesUpdatedResult
import com.selvoro.globovendassdk.domain.model.billing.QueryProductDetailsParams
import com.selvoro.globovendassdk.domain.model.billing.SkuDetails
import com.selvoro.globovendassdk.domain.repositories.BillingRepository
import com.selvoro.globovendassdk.domain.usecases.BillingUseCase

import com.android.billingclient.api.ProductDetails as ProductDetailsDto

import kotlinx.coroutines.flow.Flow

class BillingUseCaseImpl(
    private val repository: BillingRepository
) : BillingUseCase{

    /**
     * Read once when the use case is built, so collectors get the same Flow instance the
     * repository held at that moment.
     */
    override val onPurchasesUpdated: Flow<PurchasesUpdatedResult> = repository.onPurchasesUpdated

    /**
     * activity is typed Any?, as in BillingRepository.launch, and is passed on without any check.
     */
    override suspend fun launch(activity: Any?, params: BillingFlowParams) {
        repository.launch(activity, params)
    }

    override suspend fun queryPurchasesAsync(productType: ProductType): DataResponse<List<Purchase>, BillingResult> {
        return repository.queryPurchasesAsync(productType)
    }

    override suspend fun querySkuDetails(
        skus: List<String>,
        productType: ProductType
    ): DataResponse<List<SkuDetails>, BillingResult> {
        return repository.querySkuDetails(skus, productType)
    }

    /**
     * Returns library ProductDetails objects directly, unlike querySkuDetails, which returns the
     * domain SkuDetails model.
     */
    override suspend fun queryProductDetails(params: List<QueryProductDetailsParams>): DataResponse<List<ProductDetailsDto>, BillingResult> {
        return repository.queryProductDetails(params)
    }

    override suspend fun acknowledge(purchase: Purchase): DataResponse<Unit, BillingResult> {
        return repository.acknowledge(purchase)
    }
}
