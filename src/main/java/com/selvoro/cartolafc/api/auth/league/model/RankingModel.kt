/*
 * Holds the whole-number ranking figures Gson reads from the annotated JSON keys, and any key left
 * out stays null.
 */
package com.selvoro.cartolafc.api.auth.league.model

import com.google.gson.annotations.SerializedName

/**
 * Fields are Int, so a fractional JSON number for any of these keys makes Gson's parse fail.
 */
data class RankingModel(

    @SerializedName("rodada")
    val round:Int ? = null,

    @SerializedName("mes")
    val month: Int ? = null,

    @SerializedName("turno")
    val turn: Int ? = null,

    @SerializedName("campeonato")
    val championship: Int ? = null,

    @SerializedName("capitao")
    val captain: Int ? = null,

    @SerializedName("patrimonio")
    val patrimony:Int ? = null
)
