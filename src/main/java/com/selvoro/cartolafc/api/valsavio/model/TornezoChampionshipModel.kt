package com.selvoro.cartolafc.api.valsavio.model

import com.google.gson.annotations.SerializedName

/**
 * The id reads the same "campeonato_id" key that TornezoMatchModel.championshipId reads.
 */
data class TornezoChampionshipModel(
        @SerializedName("nome")
        val name: String? = null,
        @SerializedName("slug")
        val slug: String? = null,
        @SerializedName("campeonato_id")
        val id: Int? = null
)
