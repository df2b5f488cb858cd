/*
 * Eligibility result: current and new product, operation type, proration mode from the precheckout
 * package, and draft cart ID. Being Serializable requires Product to be Serializable too.
 */
package com.selvoro.globovendassdk.domain.model.eligible

import com.selvoro.globovendassdk.core.domain.precheckout.ProrationMode
import java.io.Serializable

data class Eligible(
    val currentProduct: Product?,
    val newProduct: Product?,
    val operationType: OperationType,
    val prorationMode: ProrationMode?,
    val draftCartId: String?,
    var salesPlatformActive: String?,
) : Serializable
