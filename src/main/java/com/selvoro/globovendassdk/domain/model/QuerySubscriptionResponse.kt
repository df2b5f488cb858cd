/*
 * Gson model for a subscription query result; two fields accept both snake_case and camelCase
 * keys, and every field is nullable.
 */
package com.selvoro.globovendassdk.domain.model

import com.google.gson.annotations.SerializedName

data class QuerySubscriptionResponse(

    @SerializedName(value = "expiry_time_millis", alternate = ["expiryTimeMillis"])
    val expiryTimeMillis: Long?,
    val expired: Boolean?,

    @SerializedName(value = "payment_state", alternate = ["paymentState"])
    val paymentState: Long?

)
