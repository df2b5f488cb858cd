/*
 * Pairs a billing-library ProductDetails with an offer token; both are required and non-null.
 */
package com.selvoro.globovendassdk.domain.model.billing

import com.android.billingclient.api.ProductDetails as ProductDetailsDto

data class ProductDetailsParams internal constructor(
    val productDetails: ProductDetailsDto,
    val offerToken: String
)
