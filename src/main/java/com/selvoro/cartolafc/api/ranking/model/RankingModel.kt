/*
 * Gson model of a ranking entry with nullable fields, including two colors kept as raw strings and
 * a phonetic name.
 */
package com.selvoro.cartolafc.api.ranking.model

import com.google.gson.annotations.SerializedName

data class RankingModel(
    @SerializedName("ranking_id")
    val id: Int? = null,
    @SerializedName("nome")
    val name: String? = null,
    @SerializedName("cor_adorno")
    val laurelsColor: String? = null,
    @SerializedName("cor_base")
    val baseColor: String? = null,
    @SerializedName("nome_fonetico")
    val nameAccessibility: String? = null
) {
    /**
     * Prints every field, nulls included, in the same form a data class toString produces.
     */
    override fun toString(): String {
        return "RankingModel(id=$id, name=$name, laurelsColor=$laurelsColor, baseColor=$baseColor, nameAccessibility=$nameAccessibility)"
    }
}
