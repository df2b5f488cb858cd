/*
 * Gson fills this from a knockout invite with a message id, a date kept as a raw string and a
 * team, each defaulting to null.
 */
package com.selvoro.cartolafc.api.auth.league.model

import com.google.gson.annotations.SerializedName

data class KnockoutInviteModel(
    @SerializedName("mensagem_id")
    val messageId: Int? = null,
    @SerializedName("data")
    val date: String? = null,
    @SerializedName("time")
    val team: TeamModel? = null,
)
