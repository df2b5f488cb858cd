/*
 * Holds current and previous ranking entries plus a best-ranking id, each null when absent from
 * JSON.
 */
package com.selvoro.cartolafc.api.auth.team.lineup.model

import com.google.gson.annotations.SerializedName

data class TeamRankingsModel(
        @SerializedName("atual") val current: TeamRankingModel? = null,
        @SerializedName("anterior") val previous: TeamRankingModel? = null,
        @SerializedName("melhor_ranking_id") val bestRankingId: Int? = null
)
