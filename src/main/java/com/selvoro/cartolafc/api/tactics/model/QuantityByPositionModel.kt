/*
 * Gson-mapped count of players per position for one tactic; each field is nullable and stays null
 * when its key is missing from the JSON.
 */
package com.selvoro.cartolafc.api.tactics.model

import com.google.gson.annotations.SerializedName

data class QuantityByPositionModel(
        @SerializedName("ata") val striker: Int? = null,
        @SerializedName("gol") val goalkeeper: Int? = null,
        @SerializedName("lat") val wingback: Int? = null,
        @SerializedName("mei") val midfielder: Int? = null,
        @SerializedName("tec") val coach: Int? = null,
        @SerializedName("zag") val fullback: Int? = null)
