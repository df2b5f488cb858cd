/*
 * Gson model of a closing moment, given both as separate calendar and clock parts and as one Long
 * timestamp.
 */
package com.selvoro.cartolafc.api.market.status.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike most models here, every field is non-nullable with no default.
 */
data class ClosingDateModel(
    @SerializedName("dia") val day: Int,
    @SerializedName("mes") val month: Int,
    @SerializedName("ano") val year: Int,
    @SerializedName("hora") val hour: Int,
    @SerializedName("minuto") val minute: Int,
    @SerializedName("timestamp") val timeStamp: Long
)
