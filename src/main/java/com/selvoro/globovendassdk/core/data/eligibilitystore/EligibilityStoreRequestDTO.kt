/*
 * Transport form of the eligibility-store request, carrying the product SKU and the token.
 */
package com.selvoro.globovendassdk.core.data.eligibilitystore

data class EligibilityStoreRequestDTO(
    val sku: String,
    val token: String,
)
