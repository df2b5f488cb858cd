/*
 * Connects the domain billing repository interface to a Google Play Billing data source. Each call
 * converts domain parameters into billing-library objects and forwards them to the data source.
 * The billing response code then decides whether the call returns Result.Success or a Result.Error
 * carrying a domain BillingResult. Purchase update events are mapped from the data source's flow,
 * so collection is driven by whoever collects onPurchasesUpdated.
 */
package com.selvoro.globovendassdk.data.billing.repository

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams as BillingQueryProductDetailsParams
import com.selvoro.globovendassdk.data.billing.GoogleBillingDataSource
import com.selvoro.globovendassdk.data.billing.mappers.convertToDTO
import com.selvoro.globovendassdk.data.billing.mappers.convertToModel
import com.selvoro.globovendassdk.data.billing.mappers.converter
import com.selvoro.globovendassdk.domain.billing.model.BillingFlowParams
import com.selvoro.globovendassdk.domain.billing.model.BillingResult
import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.billing.model.PurchasesUpdatedResult
import com.selvoro.globovendassdk.domain.billing.model.QueryProductDetailsParams
import com.selvoro.globovendassdk.domain.billing.repository.GoogleBillingRepository
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.enuns.ProductType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GoogleBillingRepositoryImpl(
    private val googleBillingDataSource: GoogleBillingDataSource,
) : GoogleBillingRepository {

    /**
     * A null purchases list in an update event is replaced by an empty list before conversion, so
     * collectors get a non-null list; the billing result passes through unchanged.
     */
    override val onPurchasesUpdated: Flow<PurchasesUpdatedResult> =
        googleBillingDataSource.onPurchasesUpdated.map { dto ->
            PurchasesUpdatedResult(
                dto.billingResult,
                (dto.purchases ?: emptyList()).convertToModel()
            )
        }

    override fun isFeatureSupported(subscriptions: String): Boolean {
        // Only BillingResponseCode.OK counts as supported; every other code, including errors such
        // as a disconnected service, yields false.
        return googleBillingDataSource.isFeatureSupported(subscriptions).responseCode == BillingResponseCode.OK
    }

    override suspend fun launch(activity: Any, params: BillingFlowParams) {
        // The activity is typed Any in the interface, so passing anything that isn't an Activity
        // throws ClassCastException here rather than reaching the billing flow.
        googleBillingDataSource.launch(activity as Activity, params.convertToDTO())
    }

    override suspend fun queryProductDetails(params: List<QueryProductDetailsParams>): Result<List<ProductDetails>, BillingResult> {
        // preparation request for billing client
        val productList: MutableList<BillingQueryProductDetailsParams.Product> = ArrayList()
        // Each domain entry becomes one billing Product in the same order, with the product type
        // passed as its string value.
        for (product in params) {
            productList.add(
                BillingQueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.productId)
                    .setProductType(product.productType.value)
                    .build()
            )
        }

        val request = BillingQueryProductDetailsParams.newBuilder().setProductList(productList).build()

        // calling billing client
        val detailsResult = googleBillingDataSource.queryProductDetails(request)

        // handling billing result
        return onProductDetailsResult(detailsResult)
    }

    private fun onProductDetailsResult(productDetailsResult: ProductDetailsResult): Result<List<ProductDetails>, BillingResult> {
        // The checks run in order. A non-OK code is returned as an error with its own code and
        // debug message. An OK response with a null or empty details list becomes an
        // ITEM_UNAVAILABLE error that keeps the original debug message. For example, OK with an
        // empty list gives Error(ITEM_UNAVAILABLE, debugMessage). Only OK with at least one entry
        // succeeds.
        return if (productDetailsResult.billingResult.responseCode != BillingResponseCode.OK) {

            val errorMessage = "ResponseCode isn't Ok: ${productDetailsResult.billingResult.responseCode} - ${productDetailsResult.billingResult.debugMessage}"
            Log.e("ProductDetailsBilling", errorMessage)

            Result.Error(
                BillingResult(
                    productDetailsResult.billingResult.responseCode,
                    productDetailsResult.billingResult.debugMessage
                )
            )
        } else if (productDetailsResult.productDetailsList.isNullOrEmpty()) {

            val productIsNotAvailableForPurchaseMessage = "Requested product is not available for purchase: ${BillingResponseCode.ITEM_UNAVAILABLE} - ITEM_UNAVAILABLE"
            Log.e("ProductDetailsBilling", productIsNotAvailableForPurchaseMessage)

            Result.Error(
                BillingResult(
                    BillingResponseCode.ITEM_UNAVAILABLE,
                    productDetailsResult.billingResult.debugMessage
                )
            )
        } else {
            Result.Success(productDetailsResult.productDetailsList ?: emptyList())
        }
    }

    override suspend fun queryPurchasesAsync(productType: ProductType): Result<List<Purchase>, BillingResult> {
        val result = googleBillingDataSource.queryPurchasesAsync(
            productType.converter()
        )

        // Unlike product details, an OK response with no purchases is not treated as an error; it
        // returns whatever the converted list holds.
        if (result.billingResult.responseCode != BillingResponseCode.OK) {
            return Result.Error(
                BillingResult(
                    result.billingResult.responseCode,
                    result.billingResult.debugMessage
                )
            )
        }

        return Result.Success(result.purchasesList.convertToModel())
    }

    override suspend fun acknowledge(purchase: Purchase): Result<Unit, BillingResult> {

        val result = googleBillingDataSource.acknowledge(purchase.convertToDTO())

        // On failure the library result is converted through convertToModel rather than rebuilt
        // field by field. Success carries only Unit, so callers learn nothing beyond the OK
        // status.
        if (result.responseCode != BillingResponseCode.OK) {
            return Result.Error(
                result.convertToModel()
            )
        }

        return Result.Success(Unit)
    }
}
