/*
 * Carries a subscription query result that Gson fills from JSON.
 */
package com.selvoro.globovendassdk.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Each field takes a snake_case or camelCase key, and a key absent from the JSON leaves its field
 * null.
 */
data class QuerySubscriptionResponseDTO(
    @SerializedName(value = "expiry_time_millis", alternate = ["expiryTimeMillis"])
    val expiryTimeMillis: Long?,
    val expired: Boolean?,
    @SerializedName(value = "payment_state", alternate = ["paymentState"])
    val paymentState: Long?
)
