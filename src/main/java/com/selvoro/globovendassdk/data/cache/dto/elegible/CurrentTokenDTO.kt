/*
 * Pairs a sku with its current token; both strings are required, non-null and immutable.
 */
package com.selvoro.globovendassdk.data.cache.dto.elegible

data class CurrentTokenDTO(
    val sku: String,
    val currentToken: String
)
