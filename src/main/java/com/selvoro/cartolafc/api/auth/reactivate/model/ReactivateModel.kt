/*
 * Holds one league record as Gson maps it from JSON, each Portuguese wire key bound to a Kotlin
 * field by @SerializedName. Every field is nullable and defaults to null, so a key missing from
 * the response leaves its field null.
 */
package com.selvoro.cartolafc.api.auth.reactivate.model

import com.google.gson.annotations.SerializedName

data class ReactivateModel(
    @SerializedName("liga_id") val id: Int? = null,
    @SerializedName("quantidade_times") val teamCount: Int? = null,
    @SerializedName("vagas_restantes") val remainingVacancies: Int? = null,
    @SerializedName("descricao") val description: String? = null,
    @SerializedName("nome") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("imagem") val imageUrl: String? = null,
    @SerializedName("tipo") val privacy: String? = null,
    @SerializedName("criacao") val creationDate: String? = null,
    @SerializedName("mata_mata") val isKnockout: Boolean? = null,
    @SerializedName("sem_capitao") val isWithoutCaptain: Boolean? = null
)
