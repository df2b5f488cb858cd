/*
 * Maps the snake_case access_token and id_token JSON keys onto two token fields.
 */
package com.selvoro.obderix.connect.kids.authkidservice.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import jwt.JwtDecoder

@Keep
internal class AuthKidResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("id_token") val idToken: String,
) {
    /**
     * Gives null when the decoded payload has no glbid entry; other values become their toString
     * text.
     */
    fun extractGlbid(): String? =
        JwtDecoder.decodePayload(accessToken)["glbid"]?.toString()
}
