/*
 * Holds score values read by Gson, using the same key names as RankingModel but typed as Double.
 */
package com.selvoro.cartolafc.api.auth.league.model

import com.google.gson.annotations.SerializedName

/**
 * Double takes whole and fractional JSON numbers alike, and an absent key leaves its property
 * null.
 */
data class ScoreModel(

    @SerializedName("rodada")
    val round:Double ? = null,

    @SerializedName("mes")
    val month: Double ? = null,

    @SerializedName("turno")
    val shift: Double ? = null,

    @SerializedName("campeonato")
    val championship: Double ? = null,

    @SerializedName("capitao")
    val captain: Double ? = null
)
