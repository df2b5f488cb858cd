/*
 * Holds one user row of the ranking list: nickname, slug, subscriber and active flags and
 * championship points, each nullable and null when missing.
 */
package com.selvoro.cartolafc.api.valsavio.ranking.dralelio.id.model

import com.google.gson.annotations.SerializedName

data class DralelioUserModel (

    @SerializedName("usuario_id")
    val id: Int? = null,

    @SerializedName("apelido")
    val nickName: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("assinante")
    val isPro: Boolean? = null,

    @SerializedName("ativo")
    val isActive: Boolean? = null,

    @SerializedName("pontos_campeonato")
    val championshipScore: Int? = null,

    val ranking: Int? = null
) {
    override fun toString(): String {
        return "DralelioUserModel(id=$id, nickName=$nickName, slug=$slug, isPro=$isPro, isActive=$isActive, " +
                "championshipScore=$championshipScore, ranking=$ranking)"
    }
}
