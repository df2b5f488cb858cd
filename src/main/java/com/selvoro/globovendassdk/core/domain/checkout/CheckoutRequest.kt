/*
 * Carries every field of one checkout call; only currentProduct may be null, all other fields are
 * required at construction.
 */
package com.selvoro.globovendassdk.core.domain.checkout

data class CheckoutRequest(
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
