/*
 * Converts SKU details between the billing library and the domain model: forward copies each field
 * in the model's constructor order, back rebuilds from the original JSON alone.
 */
package com.selvoro.globovendassdk.data.mappers.billing

import com.android.billingclient.api.SkuDetails

/**
 * A plain function, not an extension; maps in input order, and an empty list gives an empty list.
 */
fun convertToModel(skuDetailsList: List<SkuDetails>): List<com.selvoro.globovendassdk.domain.model.billing.SkuDetails> {
    return skuDetailsList.map { it.convertToModel() }
}

/**
 * The billing library gives the current price where the SKU has no original price.
 */
fun SkuDetails.convertToModel(): com.selvoro.globovendassdk.domain.model.billing.SkuDetails {
    return com.selvoro.globovendassdk.domain.model.billing.SkuDetails(
        sku,
        price,
        title,
        type,
        priceCurrencyCode,
        introductoryPrice,
        iconUrl,
        description,
        freeTrialPeriod,
        priceAmountMicros,
        originalPriceAmountMicros,
        introductoryPriceAmountMicros,
        originalJson,
        originalPrice,
        subscriptionPeriod,
        introductoryPricePeriod,
        introductoryPricePeriod
    )
}

/**
 * Only originalJson survives the trip; the library parses it again and throws JSONException when
 * it is malformed.
 */
fun com.selvoro.globovendassdk.domain.model.billing.SkuDetails.convertToDTO(): SkuDetails =
    SkuDetails(this.originalJson)
