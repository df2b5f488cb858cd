/*
 * Gson model that maps the JSON key sku to one required string.
 */
package com.selvoro.globovendassdk.data.remote.model

import com.google.gson.annotations.SerializedName

data class NotificationTapumeDTO(
    @SerializedName("sku") val sku: String
)
