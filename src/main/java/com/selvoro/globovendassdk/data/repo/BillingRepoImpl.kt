/*
 * Implements the billing repository on top of BillingDataSource, turning each billing call's
 * result into a DataResponse that is Success only when the response code is OK. Domain inputs are
 * mapped to DTOs or Play Billing builder params before the call. Raw results are mapped back
 * through the convertToModel helpers, except product details, which come back as Play Billing
 * ProductDetails objects. Purchase updates are exposed as a flow that converts each upstream DTO
 * as it is collected.
 */
package com.selvoro.globovendassdk.data.repo

import android.app.Activity
import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams as BillingQueryProductDetailsParams
import com.selvoro.globovendassdk.data.billing.BillingDataSource
import com.selvoro.globovendassdk.data.mappers.billing.convertToDTO
import com.selvoro.globovendassdk.data.mappers.billing.convertToModel
import com.selvoro.globovendassdk.data.mappers.billing.converter
import com.selvoro.globovendassdk.domain.enuns.ProductType
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.billing.BillingFlowParams
import com.selvoro.globovendassdk.domain.model.billing.BillingResult
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.model.billing.PurchasesUpdatedResult
import com.selvoro.globovendassdk.domain.model.billing.QueryProductDetailsParams
import com.selvoro.globovendassdk.domain.model.billing.SkuDetails
import com.selvoro.globovendassdk.domain.repositories.BillingRepository

import kotlinx.coroutines.flow.Flow

class BillingRepoImpl(
    private val billingDataSource: BillingDataSource,
) : BillingRepository {

    /**
     * Built once at construction, but each collector subscribes to the data source's flow anew and
     * receives domain results; nothing is buffered here.
     */
    override val onPurchasesUpdated: Flow<PurchasesUpdatedResult> =
        OnPurchasesUpdatedFlow(billingDataSource.onPurchasesUpdated)

    /**
     * Maps a product-details result in three cases. A non-OK code becomes Error with that code and
     * message. OK with a null or empty list becomes Error with ITEM_UNAVAILABLE but keeps the
     * original debug message. Anything else is Success with the list unchanged. For example, OK
     * plus an empty list yields Error(ITEM_UNAVAILABLE, debugMessage), so callers never see an
     * empty Success.
     */
    private fun onProductDetailsResult(
        productDetailsResult: ProductDetailsResult,
    ): DataResponse<List<ProductDetails>, BillingResult> {
        return if (productDetailsResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e(
                "ProductDetailsBilling",
                "ResponseCode isn't Ok: ${productDetailsResult.billingResult.responseCode} - ${productDetailsResult.billingResult.debugMessage}",
            )
            DataResponse.Error(
                BillingResult(
                    productDetailsResult.billingResult.responseCode,
                    productDetailsResult.billingResult.debugMessage,
                ),
            )
        } else if (productDetailsResult.productDetailsList.isNullOrEmpty()) {
            Log.e(
                "ProductDetailsBilling",
                "Requested product is not available for purchase: ${BillingClient.BillingResponseCode.ITEM_UNAVAILABLE} - ITEM_UNAVAILABLE",
            )
            DataResponse.Error(
                BillingResult(
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                    productDetailsResult.billingResult.debugMessage,
                ),
            )
        } else {
            // orEmpty only satisfies nullability, since the branch above already ruled out null
            // and empty.
            DataResponse.Success(productDetailsResult.productDetailsList.orEmpty())
        }
    }

    /**
     * Follows the same three-way rule as onProductDetailsResult, but converts the successful list
     * to domain SkuDetails before returning it.
     */
    private fun onSkuDetailsResult(
        skuDetailsResult: SkuDetailsResult,
    ): DataResponse<List<SkuDetails>, BillingResult> {
        return if (skuDetailsResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e(
                "SkuDetailsBilling",
                "ResponseCode isn't Ok: ${skuDetailsResult.billingResult.responseCode} - ${skuDetailsResult.billingResult.debugMessage}",
            )
            DataResponse.Error(
                BillingResult(
                    skuDetailsResult.billingResult.responseCode,
                    skuDetailsResult.billingResult.debugMessage,
                ),
            )
        } else if (skuDetailsResult.skuDetailsList.isNullOrEmpty()) {
            Log.e(
                "SkuDetailsBilling",
                "Requested product is not available for purchase: ${BillingClient.BillingResponseCode.ITEM_UNAVAILABLE} - ITEM_UNAVAILABLE",
            )
            DataResponse.Error(
                BillingResult(
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                    skuDetailsResult.billingResult.debugMessage,
                ),
            )
        } else {
            DataResponse.Success(convertToModel(skuDetailsResult.skuDetailsList.orEmpty()))
        }
    }

    /**
     * Only an OK code counts as success; every other code is returned as Error with the mapped
     * billing result.
     */
    override suspend fun acknowledge(purchase: Purchase): DataResponse<Unit, BillingResult> {
        val billingResultDto = billingDataSource.acknowledge(purchase.convertToDTO())
        return if (billingResultDto.responseCode == BillingClient.BillingResponseCode.OK) {
            DataResponse.Success(Unit)
        } else {
            DataResponse.Error(billingResultDto.convertToModel())
        }
    }

    /**
     * Only OK gives true; every other code, along with its debug message, collapses to false.
     */
    override fun isFeatureSupported(subscriptions: String): Boolean {
        val resultSubscription = billingDataSource.isFeatureSupported(subscriptions)
        return resultSubscription.responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Params are converted to their DTO before the data source starts the flow; nothing is
     * returned, so the outcome of the launch is not reported to the caller here.
     */
    override suspend fun launch(activity: Any?, params: BillingFlowParams) {
        val paramsDTO = params.convertToDTO()
        billingDataSource.launch(activity as Activity, paramsDTO)
    }

    override suspend fun queryProductDetails(
        params: List<QueryProductDetailsParams>,
    ): DataResponse<List<ProductDetails>, BillingResult> {
        // Each domain param becomes one Play Billing Product with its id and its type's value, in
        // the same order; duplicates pass through unchanged.
        val productList = mutableListOf<BillingQueryProductDetailsParams.Product>()
        for (product in params) {
            productList.add(
                BillingQueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.productId)
                    .setProductType(product.productType.value)
                    .build(),
            )
        }
        // toList hands the builder a copy, so later changes to productList would not reach the
        // params.
        val productDetailsParams = BillingQueryProductDetailsParams.newBuilder()
            .setProductList(productList.toList())
            .build()

        val result = billingDataSource.queryProductDetails(productDetailsParams)
        // With products [a, b] and only a returned, the result is Success([a]); only a fully empty
        // list becomes ITEM_UNAVAILABLE.
        return onProductDetailsResult(result)
    }

    override suspend fun queryPurchasesAsync(
        skuType: ProductType,
    ): DataResponse<List<Purchase>, BillingResult> {
        val skuTypeConverted = skuType.converter()
        val result = billingDataSource.queryPurchasesAsync(skuTypeConverted)
        // Unlike the details queries, an OK code with no purchases is still Success, not
        // ITEM_UNAVAILABLE.
        return if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            DataResponse.Success(result.purchasesList.convertToModel())
        } else {
            DataResponse.Error(
                BillingResult(result.billingResult.responseCode, result.billingResult.debugMessage),
            )
        }
    }

    override suspend fun querySkuDetails(
        skus: List<String>,
        productType: ProductType,
    ): DataResponse<List<SkuDetails>, BillingResult> {
        // The product type is mapped with converter() before the query, and the result is handled
        // by onSkuDetailsResult.
        val skuTypeConverted = productType.converter()
        val result = billingDataSource.querySkuDetails(skus, skuTypeConverted)
        return onSkuDetailsResult(result)
    }
}
