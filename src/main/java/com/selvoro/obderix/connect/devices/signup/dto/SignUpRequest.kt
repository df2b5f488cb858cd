/*
 * JSON request body for sign-up, serialized with Gson.
 */
package com.selvoro.obderix.connect.devices.signup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from minification. The JSON keys come from SerializedName, so serviceID is sent as
 * "serviceId" and scopes as "scope". Birthdate may be null.
 */
@Keep
data class SignUpRequest(
    @SerializedName("serviceId") val serviceID: String,
    @SerializedName("clientId") val clientId: String,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("birthdate") val birthdate: String?,
    @SerializedName("termsOfUse") val termsOfUse: Boolean,
    @SerializedName("scope") val scopes: String
)
