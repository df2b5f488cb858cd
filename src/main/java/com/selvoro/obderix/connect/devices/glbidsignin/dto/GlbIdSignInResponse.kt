/*
 * Holds the access and ID tokens read from the sign-in response's snake_case JSON keys.
 */
package com.selvoro.obderix.connect.devices.glbidsignin.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class GlbIdSignInResponse(

    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("id_token")
    val idToken: String
)
