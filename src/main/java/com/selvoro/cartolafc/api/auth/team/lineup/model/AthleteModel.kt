/*
 * Gson model of one athlete in a team lineup, mapping Portuguese JSON keys to English properties;
 * club, position, status and round are plain integer ids rather than nested objects.
 */
package com.selvoro.cartolafc.api.auth.team.lineup.model

import com.google.gson.annotations.SerializedName

/**
 * Only the photo, score, price and price variation are nullable, and score and price default to
 * null when the class is built directly in Kotlin.
 */
data class AthleteModel(
    @SerializedName("atleta_id") val id: Int,
    @SerializedName("nome") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("apelido") val nickName: String,
    @SerializedName("foto") val photoUrl: String?,
    @SerializedName("rodada_id") val roundId: Int,
    @SerializedName("clube_id") val clubId: Int,
    @SerializedName("posicao_id") val positionId: Int,
    @SerializedName("status_id") val statusId: Int,
    @SerializedName("pontos_num") val score: Double? = null,
    @SerializedName("preco_num") val price: Double? = null,
    @SerializedName("variacao_num") val priceVariation: Double?,
    @SerializedName("media_num") val average: Double,
    @SerializedName("jogos_num") val gamesPlayed: Int,
    @SerializedName("scout") val scout: HashMap<String, Int>
)
