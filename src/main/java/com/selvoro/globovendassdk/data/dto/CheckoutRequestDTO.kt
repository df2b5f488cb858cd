/*
 * Builds the checkout request body from the user id, product, purchase token and draft cart, plus
 * an optional origin and countries.
 */
package com.selvoro.globovendassdk.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each property under its annotated key, so obdeRix goes out as globo_id.
 */
data class CheckoutRequestDTO(
    @SerializedName("globo_id")
    val obdeRix: String,
    @SerializedName("sku_product_id")
    val skuProductId: String,
    @SerializedName("purchase_token")
    val purchaseToken: String,
    @SerializedName("origem_id")
    val originId: String?,
    @SerializedName("draft_cart_id")
    val draftCartId: String,
    @SerializedName("geo_country")
    val geoCountry: String?,
    @SerializedName("user_country")
    val userCountry: String?
)
