package com.selvoro.globovendassdk.domain.model.billing

/**
 * Contains the price details of a product.
 */
data class PriceDetails(
    val sku: String,
    val formattedPrice: String,
    val priceCurrencyCode: String,
    val priceAmount: Float,
    val fullPrice: String,
    val priceCurrencySymbol: String,
    val installmentPlan: String?
)
