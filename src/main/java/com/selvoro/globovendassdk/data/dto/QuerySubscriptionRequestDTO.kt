/*
 * Gson serializes productId as sku_product_id and purchaseToken as purchase_token.
 */
package com.selvoro.globovendassdk.data.dto

import com.google.gson.annotations.SerializedName

data class QuerySubscriptionRequestDTO (

    @SerializedName("sku_product_id")
    val productId: String,
    @SerializedName("purchase_token")
    val purchaseToken: String
)
