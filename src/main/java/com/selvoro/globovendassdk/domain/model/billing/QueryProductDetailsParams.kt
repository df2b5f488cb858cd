/*
 * Names one product and its type for a product details query.
 */
package com.selvoro.globovendassdk.domain.model.billing

import com.selvoro.globovendassdk.domain.enuns.ProductType

data class QueryProductDetailsParams(
    val productId: String,
    val productType: ProductType
)
