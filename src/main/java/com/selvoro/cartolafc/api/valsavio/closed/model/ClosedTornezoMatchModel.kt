/*
 * Holds one match from the closed-results response, with each property mapped from its snake_case
 * JSON key by a Gson SerializedName annotation.
 */
package com.selvoro.cartolafc.api.valsavio.closed.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves that
 * property null; callers must null-check ids, scores and timestamps before use.
 */
data class ClosedTornezoMatchModel(

        @SerializedName("partida_data") val date: String? = null,
        @SerializedName("local") val local: String? = null,
        @SerializedName("partida_id") val id: Int? = null,
        @SerializedName("campeonato_id") val championshipId: Int? = null,
        @SerializedName("timestamp") val timeStamp: Long? = null,
        @SerializedName("clube_mandante_id") val houseClubId: Int? = null,
        @SerializedName("clube_visitante_id") val guestClubId: Int? = null,
        @SerializedName("placar_mandante") val homeClubScore: Int? = null,
        @SerializedName("placar_visitante") val guestClubScore: Int? = null,
        @SerializedName("rodada") val roundName: String? = null

)
