/*
 * Holds one athlete record parsed from JSON by Gson, with the SerializedName annotations binding
 * each JSON key to a property. It carries identity, club, position, status, per-round score,
 * price, price variation, average, games played and a scout map of named counts.
 */
package com.selvoro.cartolafc.api.athlete.model

import com.google.gson.annotations.SerializedName

/**
 * When Gson builds this class from JSON, the constructor defaults are not applied, so absent keys
 * can leave null or zero even in non-null properties.
 */
data class AthleteModel(
    @SerializedName("atleta_id")
    val id: Int,
    @SerializedName("nome")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("apelido")
    val nickName: String,
    @SerializedName("apelido_abreviado")
    val shortName: String? = null,
    @SerializedName("foto")
    val photoUrl: String?,
    @SerializedName("rodada_id")
    val roundId: Int,
    @SerializedName("clube_id")
    val clubId: Int,
    @SerializedName("posicao_id")
    val positionId: Int,
    @SerializedName("status_id")
    val statusId: Int,
    @SerializedName("pontos_num")
    val score: Float? = null,
    @SerializedName("preco_num")
    val price: Double? = null,
    @SerializedName("variacao_num")
    val priceVariation: Double?,
    @SerializedName("media_num")
    val average: Double,
    @SerializedName("jogos_num")
    val gamesPlayed: Int,
    @SerializedName("scout")
    val scout: HashMap<String, Int>
)
