/*
 * Request body for notificationTapume, whose single SKU field Gson serializes under the name
 * "sku".
 */
package com.selvoro.globovendassdk.core.data.email

import com.google.gson.annotations.SerializedName

internal data class NotificationTapumeDTO(
    @SerializedName("sku")
    val sku: String
)
