/*
 * Product in the second response shape; every field is required except the description, and the
 * maximum installments is an Int.
 */
package com.selvoro.globovendassdk.data.remote.model.precheckout

data class ProductV2DTO(
    val storeProduct: String,
    val nameProduct: String,
    val descriptionProduct: String?,
    val frequencyProduct: String,
    val priceProduct: String,
    val maxInstallmentsProduct: Int
)
