/*
 * Wraps the score list under its JSON key; the list itself may be null.
 */
package com.selvoro.cartolafc.api.auth.valsavio.score.user.model

import com.google.gson.annotations.SerializedName

data class GetTornezoScoreResponseBodyModel(
    @SerializedName("pontuacoes") val scores: List<ChampionshipScoreModel>? = null
)
