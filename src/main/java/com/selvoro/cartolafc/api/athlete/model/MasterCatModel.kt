/*
 * Holds average points at home and away, minutes played and nested scouts, read by Gson through
 * the @SerializedName keys; every property is nullable.
 */
package com.selvoro.cartolafc.api.athlete.model

import com.google.gson.annotations.SerializedName

data class MasterCatModel(
    @SerializedName("media_pontos_mandante") val averageScoreHome: Double?,
    @SerializedName("media_pontos_visitante") val averageScoreGuest: Double?,
    @SerializedName("media_minutos_jogados") val averageMinutes: Int?,
    @SerializedName("minutos_jogados") val minutes: Int?,
    @SerializedName("scouts") val scouts: MasterCatScoutsModel?
)
