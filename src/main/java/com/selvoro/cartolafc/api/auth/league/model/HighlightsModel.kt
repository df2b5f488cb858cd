/*
 * Gson fills this from a league's highlight teams: last place, highest patrimony, round, month and
 * turn leaders; any may be null.
 */
package com.selvoro.cartolafc.api.auth.league.model

import com.google.gson.annotations.SerializedName

data class HighlightsModel(
    @SerializedName(value = "lanterninha")
    val lastPosition: TeamModel?,
    @SerializedName(value = "patrimonio")
    val morePatrimony: TeamModel?,
    @SerializedName(value = "rodada")
    val firstPosition: TeamModel?,
    @SerializedName(value = "mes")
    val monthLeader: TeamModel?,
    @SerializedName(value = "turn")
    val turnLeader: TeamModel?
)
