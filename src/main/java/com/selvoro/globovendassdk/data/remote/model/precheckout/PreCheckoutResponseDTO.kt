/*
 * Holds a pre-checkout result: an optional current product, the required new product, operation
 * type, optional proration mode, draft cart id and two flags.
 */
package com.selvoro.globovendassdk.data.remote.model.precheckout

import com.selvoro.globovendassdk.domain.remote.model.precheckout.OperationType
import java.io.Serializable

/**
 * Implements Serializable so instances can be written with Java serialization; ProductDTO
 * implements it too.
 */
data class PreCheckoutResponseDTO(
    val currentProduct: ProductDTO?,
    val newProduct: ProductDTO,
    val operationType: OperationType,
    val prorationMode: String?,
    val draftCartId: String,
    val isOptInGlobo: Boolean,
    val isValidadoSerasa: Boolean
) : Serializable
