/*
 * Pre-checkout result pairing an optional current product with the new one, plus cart id and
 * flags; Java-serializable.
 */
package com.selvoro.globovendassdk.domain.remote.model.precheckout

import java.io.Serializable

data class PreCheckoutResponse(
    val currentProduct: Product?,
    val newProduct: Product,
    val operationType: OperationType,
    val prorationMode: String?,
    val draftCartId: String,
    val isOptInGlobo: Boolean,
    val isValidadoSerasa: Boolean
) : Serializable
