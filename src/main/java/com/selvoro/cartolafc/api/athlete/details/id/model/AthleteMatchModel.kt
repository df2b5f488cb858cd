/*
 * Holds one match entry that Gson fills from JSON, mapping each key to a nullable field.
 */
package com.selvoro.cartolafc.api.athlete.details.id.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves its property null.
 */
data class AthleteMatchModel(
    @SerializedName("partida_id")
    val id: Int? = null,
    @SerializedName("clube_casa_id")
    val homeClubId: Int? = null,
    @SerializedName("clube_visitante_id")
    val guestClubId: Int? = null,
    @SerializedName("valida")
    val isValid: Boolean? = null,
    @SerializedName("placar_oficial_mandante")
    val homeClubScore: Int? = null,
    @SerializedName("placar_oficial_visitante")
    val guestClubScore: Int? = null
)
