/*
 * Gson model of one transaction in a team's round history: line-up, captain and optional
 * substitutes.
 */
package com.selvoro.cartolafc.api.auth.team.history.model

import com.google.gson.annotations.SerializedName

data class TransactionModel(
    @SerializedName("historico_transacao_id") val id: Int,
    @SerializedName("time_id") val teamId: Int,
    @SerializedName("data_transacao") val transactionDate: String,
    @SerializedName("tipo") val type: String,
    @SerializedName("escalacao") val lineUp: List<HistoryAthleteModel>,
    @SerializedName("capitao") val captain: HistoryAthleteModel,
    @SerializedName("reservas") val substitutes: List<HistoryAthleteModel>?
)
