/*
 * Gson model for one team and season record; each entry of cards stays an untyped string-keyed map
 * rather than a typed class.
 */
package com.selvoro.cartolafc.api.auth.zenvevex.season

import com.google.gson.annotations.SerializedName

data class GetZenveVexResponseModel(
    @SerializedName("time_id")
    val teamId: Int?,

    @SerializedName("temporada")
    val season: Int?,

    @SerializedName("era_pro")
    val wasPro: Boolean?,

    @SerializedName("conteudo")
    val cards: List<Map<String, Any>>?
)
