/*
 * Names one product, by id and product type, for a product details query.
 */
package com.selvoro.globovendassdk.domain.billing.model

import com.selvoro.globovendassdk.domain.remote.enuns.ProductType

data class QueryProductDetailsParams(
    val productId: String,
    val productType: ProductType
)
