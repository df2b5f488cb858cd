/*
 * Holds one round parsed by Gson; the dates stay raw strings, and missing keys leave null.
 */
package com.selvoro.cartolafc.api.rounds.model

import com.google.gson.annotations.SerializedName

data class RoundModel(
    @SerializedName("inicio") val startDate: String? = null,
    @SerializedName("fim") val endDate: String? = null,
    @SerializedName("rodada_id") val id: Int? = null
)
