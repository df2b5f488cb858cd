/*
 * Builds the billing library's flow parameters from the SDK's domain parameters. Each optional
 * domain field is set on the builder only when non-null, so absent fields keep the builder's
 * defaults.
 */
package com.selvoro.globovendassdk.data.billing.mappers

import com.android.billingclient.api.BillingFlowParams as BillingFlowParamsDTO
import com.selvoro.globovendassdk.domain.billing.model.BillingFlowParams

internal fun BillingFlowParams.convertToDTO(): BillingFlowParamsDTO {

    val billingFlowParams = BillingFlowParamsDTO.newBuilder()

    // Each product entry becomes one library ProductDetailsParams with its product details and
    // offer token; a null list skips the setter.
    productDetailsParamsList?.map { productDetailsParamsModel ->
        BillingFlowParamsDTO.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetailsParamsModel.productDetails)
            .setOfferToken(productDetailsParamsModel.offerToken)
            .build()
    }?.let { billingFlowParams.setProductDetailsParamsList(it) }

    // Subscription update settings go through their own converter, which also maps the replacement
    // mode.
    subscriptionUpdateParams?.let { subUpdateParams ->
        billingFlowParams.setSubscriptionUpdateParams(subUpdateParams.convertToDTO())
    }

    obfuscatedProfileId?.let { billingFlowParams.setObfuscatedProfileId(it) }
    obfuscatedAccountId?.let { billingFlowParams.setObfuscatedAccountId(it) }

    return billingFlowParams.build()
}
