/*
 * Holds one athlete's name, nickname, short name, picture and id, each filled by Gson from the
 * JSON key in its annotation.
 */
package com.selvoro.cartolafc.api.auth.market.highlights.model

import com.google.gson.annotations.SerializedName

data class HighlightAthleteModel(
    @SerializedName("nome")
    val name: String? = null,
    @SerializedName("apelido")
    val nickName: String? = null,
    @SerializedName("apelido_abreviado")
    val shortName: String? = null,
    @SerializedName("foto")
    val picture: String? = null,
    @SerializedName("atleta_id")
    val athleteId: Int? = null
)
