/*
 * Gson model of one ranking entry, in which every field is nullable and defaults to null.
 */
package com.selvoro.cartolafc.api.valsavio.dralelio.id.ranking.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-arg constructor, so keys missing
 * from the JSON stay null.
 */
internal data class DralelioUserModel(
        @SerializedName("usuario_id") val id: Int? = null,
        @SerializedName("apelido") val nickName: String? = null,
        @SerializedName("slug") val slug: String? = null,
        @SerializedName("assinante") val isPro: Boolean? = null,
        @SerializedName("ativo") val isActive: Boolean? = null,
        @SerializedName("pontos_campeonato") val championshipScore: Int? = null,
        val ranking: Int? = null
)
