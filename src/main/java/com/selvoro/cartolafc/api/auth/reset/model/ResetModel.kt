/*
 * One reset entry: the round id and the reset date, with the date kept as an unparsed string.
 */
package com.selvoro.cartolafc.api.auth.reset.model

import com.google.gson.annotations.SerializedName

data class ResetModel(
    @SerializedName("rodada_id")
    val round: Int?,
    @SerializedName("data_reset")
    val date: String?
)
