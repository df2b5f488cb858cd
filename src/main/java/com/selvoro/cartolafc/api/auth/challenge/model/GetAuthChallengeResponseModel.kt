/*
 * Holds a challenge response as Gson reads it from JSON. It nests the two sides' squad models and
 * a result model, so a single parse fills the whole tree.
 */
package com.selvoro.cartolafc.api.auth.challenge.model

import com.google.gson.annotations.SerializedName

/**
 * The timestamp, status and type stay as raw strings and are not parsed here. The "equipe_1" and
 * "equipe_2" keys share one squad type, and any of them may come back null when absent.
 */
data class GetAuthChallengeResponseModel(
    @SerializedName("confronto_id") val id: Int?,
    @SerializedName("titulo") val title: String?,
    @SerializedName("descricao") val description: String?,
    @SerializedName("time_dono_id") val leaderId: Int?,
    @SerializedName("regra") val rule: Int?,
    @SerializedName("rodada_inicio") val beginningRound: Int?,
    @SerializedName("rodada_fim") val endRound: Int?,
    @SerializedName("status") val status: String?,
    @SerializedName("tipo") val type: String?,
    @SerializedName("criado_em") val createdAt: String?,
    @SerializedName("equipe_1") val partnersSquad: ChallengeSquadModel?,
    @SerializedName("equipe_2") val opponentSquad: ChallengeSquadModel?,
    @SerializedName("resultado") val result: ChallengeResultModel?
)
