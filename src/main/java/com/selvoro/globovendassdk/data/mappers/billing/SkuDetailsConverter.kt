package com.selvoro.globovendassdk.data.mappers.billing

import com.android.billingclient.api.SkuDetails

/**
 * Keeps input order and size.
 */
fun convertToModel(skuDetailsList: List<SkuDetails>): List<com.selvoro.globovendassdk.domain.model.billing.SkuDetails> {
    return skuDetailsList.map { it.convertToModel() }
}

/**
 * When original_price or original_price_micros is absent, the current price fills it. An
 * undiscounted SKU at 990000 micros therefore reports 990000 for both. Other missing keys give an
 * empty string or 0.
 */
fun SkuDetails.convertToModel(): com.selvoro.globovendassdk.domain.model.billing.SkuDetails {
    with(b) {
        return com.selvoro.globovendassdk.domain.model.billing.SkuDetails(
            optString("productId"),
            optString("price"),
            optString("title"),
            this@convertToModel.type,
            optString("price_currency_code"),
            optString("introductoryPrice"),
            optString("iconUrl"),
            optString("description"),
            optString("freeTrialPeriod"),
            optLong("price_amount_micros"),
            if (has("original_price_micros")) optLong("original_price_micros") else optLong("price_amount_micros"),
            optLong("introductoryPriceAmountMicros"),
            this@convertToModel.a,
            if (has("original_price")) optString("original_price") else optString("price"),
            optString("subscriptionPeriod"),
            optString("introductoryPricePeriod"),
            optString("introductoryPricePeriod")
        )
    }
}

/**
 * Rebuilt from the original JSON only, so other model fields are ignored.
 */
fun com.selvoro.globovendassdk.domain.model.billing.SkuDetails.convertToDTO(): SkuDetails =
    SkuDetails(this.originalJson)
