/*
 * Pre-checkout response with the operation type as plain text; the old product and proration mode
 * may be null.
 */
package com.selvoro.globovendassdk.data.remote.model.precheckout

data class PrecheckoutResponseV2DTO(
    val cartId: String,
    val operationType: String,
    val prorationMode: String?,
    val newProduct: ProductV2DTO,
    val oldProduct: ProductV2DTO?
)
