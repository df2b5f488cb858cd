/*
 * Gson request body sending a product id and purchase token under snake_case keys.
 */
package com.selvoro.globovendassdk.domain.model

import com.google.gson.annotations.SerializedName

data class CheckEmailRequest(
    @SerializedName("sku_product_id")
    val productId: String,
    @SerializedName("purchase_token")
    val purchaseToken: String
)
