/*
 * Gson maps the reply of the authenticated team GET into this class, with @SerializedName binding
 * each Portuguese JSON key to an English property. It holds the team, its starters and reserves,
 * the captain id, the scores, the patrimony and their variances, the rankings, and lookup tables
 * for clubs, positions and statuses.
 */
package com.selvoro.cartolafc.api.auth.team.lineup

import com.selvoro.cartolafc.api.athlete.model.AthleteModel
import com.selvoro.cartolafc.api.auth.team.info.model.TeamModel
import com.selvoro.cartolafc.api.auth.team.lineup.model.ClubModel
import com.selvoro.cartolafc.api.auth.team.lineup.model.PositionModel
import com.selvoro.cartolafc.api.auth.team.lineup.model.StatusModel
import com.selvoro.cartolafc.api.auth.team.lineup.model.TeamRankingsModel
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON reads as null and callers must check
 * each field. Only some parameters have = null defaults, so code that builds this class in Kotlin
 * must still pass team, athletes, substitutes, currentRound and schemeId. The three maps are keyed
 * by String because JSON object keys are strings, so a numeric id needs toString() before a
 * lookup.
 */
data class GetAuthLineUpResponse(
        @SerializedName("time") val team: TeamModel?,
        @SerializedName("atletas") val athletes: List<AthleteModel>?,
        @SerializedName("reservas") val substitutes: List<AthleteModel>?,
        @SerializedName("capitao_id") val captainId: Int? = null,
        @SerializedName("patrimonio") val patrimony: Double? = null,
        @SerializedName("pontos") val score: Double? = null,
        @SerializedName("pontos_campeonato") val totalScore: Double? = null,
        @SerializedName("valor_time") val lineUpValue: Double? = null,
        @SerializedName("rodada_atual") val currentRound: Int?,
        @SerializedName("variacao_patrimonio") val patrimonyVariance: Double? = null,
        @SerializedName("variacao_pontos") val scoreVariance: Double? = null,
        @SerializedName("total_ligas") val lordeTiaCount: Int? = null,
        @SerializedName("total_ligas_mamata") val lorveMexCount: Int? = null,
        @SerializedName("pagamento_pendente") val pendingPayment: Boolean? = null,
        @SerializedName("ranking") val rankings: TeamRankingsModel? = null,
        @SerializedName("esquema_id") val schemeId: Int?,
        @SerializedName("clubes") val clubs: HashMap<String, ClubModel>? = null,
        @SerializedName("posicoes") val positions: HashMap<String, PositionModel>? = null,
        @SerializedName("status") val statuses: HashMap<String, StatusModel>? = null
)
