/*
 * Gson model for one highlighted athlete in which every field is nullable and stays null when its
 * JSON key is absent; the price is read from preco_editorial as a Double.
 */
package com.selvoro.cartolafc.api.auth.athlete.selection.model

import com.google.gson.annotations.SerializedName

data class AthleteHighlighDetailModel(
    @SerializedName("nome") val name: String? = null,
    @SerializedName("apelido") val nickname: String? = null,
    @SerializedName("foto") val photoUrl: String? = null,
    @SerializedName("atleta_id") val athleteId: Int? = null,
    @SerializedName("preco_editorial") val price: Double? = null
)
