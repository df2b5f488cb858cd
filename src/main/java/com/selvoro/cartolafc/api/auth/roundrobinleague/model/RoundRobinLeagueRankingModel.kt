/*
 * Ranking nested in RoundRobinLeagueModel: a position and its variation, each null when the JSON
 * omits it.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague.model

import com.google.gson.annotations.SerializedName

data class RoundRobinLeagueRankingModel(
    @SerializedName("posicao")
    val position: Int? = null,
    @SerializedName("variacao")
    val variation: Int? = null
)
