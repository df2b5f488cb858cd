/*
 * Holds one championship's entry in the score response. Every field is nullable with a null
 * default, so a missing JSON key leaves that field null.
 */
package com.selvoro.cartolafc.api.auth.valsavio.score.user.model

import com.google.gson.annotations.SerializedName

data class ChampionshipScoreModel(
    @SerializedName("campeonato_id") val championshipId: Int? = null,
    @SerializedName("pontos_campeonato_num") val score: Int? = null,
    @SerializedName("palpites_usuario_num") val valsavioMade: Int? = null,
    @SerializedName("palpites_campeonato_num") val valsavioTotal: Int? = null,
    @SerializedName("acertos_usuario_num") val valsavioCorrect: Int? = null
)
