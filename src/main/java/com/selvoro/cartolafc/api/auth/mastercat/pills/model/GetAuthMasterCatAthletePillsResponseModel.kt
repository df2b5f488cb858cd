package com.selvoro.cartolafc.api.auth.mastercat.pills.model

import com.google.gson.annotations.SerializedName

/**
 * {
 *     "pontuacao": {}, -> pilulas de pontuacao por atleta.
 *     "valorizacao": {} -> pilulas de valorizacao por atleta.
 * }
 */
data class GetAuthMasterCatAthletePillsResponseModel(
    @SerializedName("pontuacao") val score: Map<String, AthleteScorePillModel>? = null,
    @SerializedName("valorizacao") val valuation: Map<String, AthleteValuationPillModel>? = null
)
