/*
 * Builds subscription price details for a list of SKUs by combining Google Play Billing product
 * details with the backend's base plan and offer for each SKU. getProductDetailsBySkuList first
 * queries billing for SUBS products. It then asks the backend about the product IDs that billing
 * returned and pairs each product with its backend entry to select offer details. Failures from
 * either step are turned into a String error. Instances come from a process-wide singleton built
 * through getInstance.
 */
package com.selvoro.globovendassdk.feature.requestproduct

import androidx.annotation.Keep
import com.android.billingclient.api.ProductDetails
import com.selvoro.globovendassdk.domain.billing.buildPriceDetails
import com.selvoro.globovendassdk.domain.billing.model.PriceDetails
import com.selvoro.globovendassdk.domain.billing.model.QueryProductDetailsParams
import com.selvoro.globovendassdk.domain.billing.repository.GoogleBillingRepository
import com.selvoro.globovendassdk.domain.billing.selectSubscriptionOfferDetails
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.enuns.ProductType
import com.selvoro.globovendassdk.domain.remote.repositories.RemoteRepository

internal class RequestProductDetailsImpl private constructor(
    private val googleBillingRepository: GoogleBillingRepository,
    private val remoteRepository: RemoteRepository
) {

    /**
     * Every SKU is queried as a subscription; no other product type is requested.
     */
    internal fun buildQueryProductDetailsParams(skus: List<String>): List<QueryProductDetailsParams> {
        return skus.map {
            QueryProductDetailsParams(productId = it, productType = ProductType.SUBS)
        }
    }

    internal fun createSkuList(details: List<ProductDetails>): List<String> = details.map { it.productId }

    suspend fun getProductDetailsBySkuList(skus: List<String>): Result<List<PriceDetails>, String> {
        val params = buildQueryProductDetailsParams(skus)
        return when(val details = googleBillingRepository.queryProductDetails(params)) {
            is Result.Success -> {
                // Only product IDs that billing returned are sent to the backend, so SKUs unknown
                // to billing are never looked up. A backend error discards the billing details and
                // yields a fixed message.
                when(val basePlanResult = remoteRepository.getBasePlanAndOffer(createSkuList(details.success))) {
                    is Result.Success -> {
                        Result.Success(
                            details.success.mapNotNull { productDetails ->
                                val basePlanAndOffer = basePlanResult.success.firstOrNull {
                                    it.sku == productDetails.productId
                                }

                                // With no matching backend entry, the base plan ID is an empty
                                // string and the offer ID is null, so the outcome depends on
                                // selectSubscriptionOfferDetails.
                                val offerDetail = selectSubscriptionOfferDetails(
                                    basePlanId = basePlanAndOffer?.basePlan ?: "",
                                    offerId = basePlanAndOffer?.offer,
                                    productDetails = productDetails
                                )

                                // Products with no selected offer details are dropped, so the
                                // success list can be shorter than the SKU list, or even empty.
                                return@mapNotNull if (offerDetail != null) {
                                    buildPriceDetails(
                                        detail = productDetails,
                                        subscriptionOfferDetails = offerDetail
                                    )
                                } else null
                            }
                        )
                    }

                    is Result.Error -> { Result.Error("[REQUEST-PRODUCT-DETAILS] - Erro no backend") }
                }
            }
            is Result.Error -> {
                // A billing failure keeps its response code and debug message inside the tagged
                // error string.
                Result.Error(
                    "[BILLING] - CODE:${details.error.responseCode} - " +
                        "MESSAGE:${details.error.debugMessage}"
                )
            }
        }
    }

    @Keep
    companion object {

        /**
         * Volatile, so a thread that reads this outside the lock sees a fully published instance.
         */
        @Volatile private var sInstance: RequestProductDetailsImpl? = null

        /**
         * Uses double-checked locking: the second null check inside synchronized keeps two threads
         * from each building an instance. Once an instance exists, later calls return it and
         * ignore the repositories they pass in.
         */
        fun getInstance(
            googleBillingRepository: GoogleBillingRepository,
            remoteRepository: RemoteRepository
        ) =
            sInstance ?: synchronized(this) {
                sInstance ?: RequestProductDetailsImpl(googleBillingRepository, remoteRepository).also {
                    sInstance = it
                }
            }
    }
}
