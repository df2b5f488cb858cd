/*
 * Pre-checkout data with operation type and proration as plain strings; old product is optional.
 */
package com.selvoro.globovendassdk.domain.remote.model.precheckout

class PrecheckoutModelV2(
    val cartId: String,
    val operationType: String,
    val prorationMode: String?,
    val newProduct: ProductV2,
    val oldProduct: ProductV2?
)
