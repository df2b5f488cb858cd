/*
 * Gson-mapped ranking entry; every field defaults to null, so missing JSON keys stay null.
 */
package com.selvoro.cartolafc.api.auth.team.lineup.model

import com.google.gson.annotations.SerializedName

data class TeamRankingModel(
        @SerializedName("ranking_id") val id: Int? = null,
        @SerializedName("mes") val month: Int? = null,
        @SerializedName("posicao") val position: Int? = null
)
