/*
 * Holds the price summary built by buildPriceDetails and is marked Serializable.
 */
package com.selvoro.globovendassdk.domain.billing.model

import java.io.Serializable

data class PriceDetails(
    val sku: String,
    val formattedPrice: String,
    val priceCurrencyCode: String,
    val priceAmount: Float,
    val fullPrice: String,
    val priceCurrencySymbol: String,
    val installmentPlan: String?
) : Serializable
