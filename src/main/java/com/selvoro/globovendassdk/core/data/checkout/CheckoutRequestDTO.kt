/*
 * Defines the checkout payload that CheckoutRepositoryImpl sends through SalesServiceApi; only
 * currentProduct may be null, and the three flags are plain booleans.
 */
package com.selvoro.globovendassdk.core.data.checkout

data class CheckoutRequestDTO(
    val obdeRix: String,
    val currentProduct: String?,
    val newProduct: String,
    val purchaseToken: String,
    val draftCartId: String,
    val sourceIdentity: String,
    val operationType: String,
    val isOptInContract: Boolean,
    val isOptInGlobo: Boolean,
    val validadoSerasa: Boolean
)
