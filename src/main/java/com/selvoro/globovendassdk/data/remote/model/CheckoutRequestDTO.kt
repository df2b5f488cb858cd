package com.selvoro.globovendassdk.data.remote.model

/**
 * DTO for request complete user data for checkout
 *
 * @property currentProduct current product of the user, if any
 * @property newProduct product the user is changing to
 * @property purchaseToken purchase token of the purchase
 * @property draftCartId id of the draft cart
 * @property sourceIdentity identity of source request
 * @property operationType type of operation
 * @property isOptInContract identifies acceptance opt in contract
 * @property isOptInGlobo identifies acceptance opt in globo
 * @property validadoSerasa identifies validation by Serasa
 */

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
