/*
 * Pairs a product SKU with the token currently held for it.
 */
package com.selvoro.globovendassdk.domain.model.eligible

data class CurrentToken(
    val sku: String,
    val currentToken: String
)
