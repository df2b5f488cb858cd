/*
 * Gson model of a login reply that maps the snake_case access_token and id_token fields to
 * properties.
 */
package com.selvoro.obderix.connect.devices.signinpassword.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GlbIdLogInResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("id_token") val idToken: String
)
