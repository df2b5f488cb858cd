/*
 * One match record from GetValsavioResponseModel.matches, holding home and visiting club ids plus
 * a championship id.
 */
package com.selvoro.cartolafc.api.valsavio.model

import com.google.gson.annotations.SerializedName

/**
 * championshipId reads the same "campeonato_id" key as TornezoChampionshipModel.id, which ties a
 * match to its championship; date and timeStamp are both kept as received, and all fields are null
 * when their keys are missing.
 */
data class TornezoMatchModel(
        @SerializedName("partida_data")
        val date: String? = null,
        @SerializedName("local")
        val local: String? = null,
        @SerializedName("partida_id")
        val id: Int? = null,
        @SerializedName("campeonato_id")
        val championshipId: Int? = null,
        @SerializedName("timestamp")
        val timeStamp: Long? = null,
        @SerializedName("clube_mandante_id")
        val houseClubId: Int? = null,
        @SerializedName("clube_visitante_id")
        val guestClubId: Int? = null,
        @SerializedName("rodada")
        val roundName: String? = null
)
