/*
 * Wraps the JSON mitos array as a nullable list of athlete-and-round id pairs.
 */
package com.selvoro.cartolafc.api.auth.aces.model

import com.google.gson.annotations.SerializedName

data class AuthAcesOfTheRoundResponseModel(
    @SerializedName("mitos") val aces: List<AceIdModel>? = null
)
