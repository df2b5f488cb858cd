/*
 * Pairs one SKU with the purchase token recorded for it.
 */
package com.selvoro.globovendassdk.domain.cache.model

data class CurrentToken(val sku: String, val currentToken: String)
