/*
 * Pairs a product id with a purchase token, serialized under the sku_product_id and purchase_token
 * keys.
 */
package com.selvoro.globovendassdk.data.dto

import com.google.gson.annotations.SerializedName

data class CheckEmailRequestDTO(
    @SerializedName("sku_product_id")
    val productId: String,
    @SerializedName("purchase_token")
    val purchaseToken: String
)
