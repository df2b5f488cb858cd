package com.selvoro.globovendassdk.data.mappers.billing

import com.android.billingclient.api.BillingFlowParams as BillingFlowParamsDto
import com.selvoro.globovendassdk.domain.model.billing.BillingFlowParams

/**
 * Builds the billing library's params. Its builder checks the request: exactly one kind of product
 * details, all of one type and one package; a broken rule throws IllegalArgumentException.
 */
internal fun BillingFlowParams.convertToDTO(): BillingFlowParamsDto {
    val builder = BillingFlowParamsDto.newBuilder()
    // Only the first SKU is forwarded to the billing flow
    this.skuDetails?.let { builder.setSkuDetails(it.first().convertToDTO()) }
    this.productDetailsParamsList?.map {
        BillingFlowParamsDto.ProductDetailsParams.newBuilder()
            .setProductDetails(it.productDetails)
            .setOfferToken(it.offerToken)
            .build()
    }?.let { builder.setProductDetailsParamsList(it) }
    subscriptionUpdateParams?.let { builder.setSubscriptionUpdateParams(it.convertToDTO()) }
    obfuscatedProfileId?.let { builder.setObfuscatedProfileId(it) }
    obfuscatedAccountId?.let { builder.setObfuscatedAccountId(it) }
    return builder.build()
}
