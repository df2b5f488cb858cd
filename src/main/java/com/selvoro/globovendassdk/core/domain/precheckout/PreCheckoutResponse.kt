/*
 * Carries a pre-checkout result: optional current product, new product, operation type, proration
 * mode and cart flags.
 */
package com.selvoro.globovendassdk.core.domain.precheckout

import java.io.Serializable

data class PreCheckoutResponse(
    val currentProduct: Product?,
    val newProduct: Product,
    val operationType: OperationType,
    val prorationMode: ProrationMode?,
    val draftCartId: String,
    val isOptInGlobo: Boolean,
    val isValidadoSerasa: Boolean,
) : Serializable
