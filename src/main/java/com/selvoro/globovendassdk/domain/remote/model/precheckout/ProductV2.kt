/*
 * Product for PrecheckoutModelV2; unlike Product it is not Serializable, and only its description
 * is nullable.
 */
package com.selvoro.globovendassdk.domain.remote.model.precheckout

data class ProductV2(
    val storeProduct: String,
    val nameProduct: String,
    val descriptionProduct: String?,
    val frequencyProduct: String,
    val priceProduct: String,
    val maxInstallmentsProduct: Int
)
