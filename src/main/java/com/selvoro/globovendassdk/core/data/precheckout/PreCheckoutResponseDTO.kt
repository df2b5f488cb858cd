/*
 * Carries the pre-checkout result, which holds the new product, an optional current product, the
 * operation and proration mode, and the draft cart id.
 */
package com.selvoro.globovendassdk.core.data.precheckout

import com.selvoro.globovendassdk.core.domain.precheckout.OperationType
import com.selvoro.globovendassdk.core.domain.precheckout.ProrationMode
import java.io.Serializable

/**
 * Being Serializable, its ProductDTO fields must be Serializable too for Java serialization to
 * succeed.
 */
data class PreCheckoutResponseDTO(
    val currentProduct: ProductDTO?,
    val newProduct: ProductDTO,
    val operationType: OperationType,
    val prorationMode: ProrationMode?,
    val draftCartId: String,
    val isOptInGlobo: Boolean,
    val isValidadoSerasa: Boolean,
) : Serializable
