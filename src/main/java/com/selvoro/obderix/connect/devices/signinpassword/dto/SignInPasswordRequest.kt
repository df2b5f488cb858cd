/*
 * Password-grant token request body; scope defaults to an empty list, grant_type defaults to
 * "password", and client_id is written in snake_case.
 */
package com.selvoro.obderix.connect.devices.signinpassword.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SignInPasswordRequest(
    @SerializedName("client_id") val clientId: String,
    val username: String,
    val password: String,
    @SerializedName("scope") val scopes: List<String> = emptyList(),
    @SerializedName("grant_type") val grantType: String = "password"
)
