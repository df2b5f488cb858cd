/*
 * Gson model of four integer limits that split totals and creation counts between pro and free
 * users.
 */
package com.selvoro.cartolafc.api.market.status.model

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so each value comes straight from the JSON.
 */
data class CompetitionLimitsModel(
    @SerializedName("total_confronto_pro") val proCompetitionTotalLimit: Int,
    @SerializedName("total_confronto_free") val freeCompetitionTotalLimit: Int,
    @SerializedName("criacao_confronto_pro") val proCompetitionCreationLimit: Int,
    @SerializedName("criacao_confronto_free") val freeCompetitionCreationLimit: Int
)
