/*
 * Pairs a SKU string with a token string; EligibleRequestDTO sends a list of these.
 */
package com.selvoro.globovendassdk.data.dto.elegible

data class CurrentTokenDTO(
    val sku: String,
    val currentToken: String
)
