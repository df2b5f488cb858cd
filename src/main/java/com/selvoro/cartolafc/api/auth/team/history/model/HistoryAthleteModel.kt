/*
 * Gson model for an athlete listed in a history transaction.
 */
package com.selvoro.cartolafc.api.auth.team.history.model

import com.google.gson.annotations.SerializedName

/**
 * Nickname and position may be null; only id is non-nullable.
 */
data class HistoryAthleteModel(
    @SerializedName("apelido") val nickname: String? = null,
    @SerializedName("posicao") val position: String? = null,
    @SerializedName("id") val id: Int
)
