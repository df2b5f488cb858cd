/*
 * Holds the Double values that TeamModel reads from the object under its variacao key, one value
 * for each key named in @SerializedName.
 */
package com.selvoro.cartolafc.api.auth.league.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable, so a missing key leaves it null rather than zero.
 */
data class VariationModel(
        @SerializedName("mes") val month: Double? = null,
        @SerializedName("turno") val shift: Double? = null,
        @SerializedName("campeonato") val championship: Double? = null,
        @SerializedName("patrimonio") val patrimony: Double? = null,
        @SerializedName("capitao") val captain: Double? = null
)
