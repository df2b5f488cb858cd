/*
 * Immutable checkout data holder; currentProduct is its only nullable field, and none has a
 * default, so every argument must be given.
 */
package com.selvoro.globovendassdk.domain.remote.model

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
