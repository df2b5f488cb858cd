/*
 * Holds the form fields for a token refresh call, serialized as client_id, refresh_token and
 * grant_type, which defaults to "refresh_token".
 */
package com.selvoro.obderix.connect.operation.performaction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PerformActionRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("grant_type") val grantType: String = "refresh_token",
)
