/*
 * Pairs a Play Billing ProductDetails with the offer token chosen for it.
 */
package com.selvoro.globovendassdk.domain.billing.model

import com.android.billingclient.api.ProductDetails

data class ProductDetailsParams(
    val productDetails: ProductDetails,
    val offerToken: String
)
