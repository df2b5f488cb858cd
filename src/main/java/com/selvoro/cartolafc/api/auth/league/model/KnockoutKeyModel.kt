/*
 * Carries one knockout pairing decoded by Gson, with each property bound to the JSON key named in
 * its SerializedName annotation.
 */
package com.selvoro.cartolafc.api.auth.league.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON leaves that property null instead
 * of failing the parse.
 */
data class KnockoutKeyModel (

    @SerializedName("chave_id")
    val keyId:Int?   = null,

    @SerializedName("liga_id")
    val leagueId: Int? = null,

    @SerializedName("time_mandante_id")
    val houseClubId: Int? = null,

    @SerializedName("time_visitante_id")
    val visitingClubId: Int? = null,

    @SerializedName("vencedor_id")
    val winnerId: Int? = null,

    @SerializedName("rodada_id")
    val roundId: Int? = null,

    @SerializedName("tipo_fase")
    val phaseType: String ? = null,

    @SerializedName("time_mandante_pontuacao")
    val houseClubScore: Double ? = null,

    @SerializedName("time_visitante_pontuacao")
    val visitingClubScore:Double ? = null,

)
