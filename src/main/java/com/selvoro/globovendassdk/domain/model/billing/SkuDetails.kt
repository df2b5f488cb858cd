/*
 * Holds one SKU's listing as immutable values: fourteen String fields, including the raw
 * originalJson text, and three Long amount fields.
 */
package com.selvoro.globovendassdk.domain.model.billing

/**
 * No field has a default or is nullable, so every construction must pass all seventeen values.
 */
data class SkuDetails(
    val sku: String,
    val price: String,
    val title: String,
    val type: String,
    val priceCurrencyCode: String,
    val introductoryPrice: String,
    val iconUrl: String,
    val description: String,
    val freeTrialPeriod: String,
    val priceAmountMicros: Long,
    val originalPriceAmountMicros: Long,
    val introductoryPriceAmountMicros: Long,
    val originalJson: String,
    val originalPrice: String,
    val subscriptionPeriod: String,
    val introductoryPriceCycles: String,
    val introductoryPricePeriod: String
)
