/*
 * Gson model for a league-details response, with each field bound to a JSON key.
 */
package com.selvoro.cartolafc.api.recommendationleague.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves that
 * property null.
 */
data class RecommendationLeagueResponseModel(

    @SerializedName(value = "liga_id")
    val leagueId: Int? = null,

    @SerializedName(value = "nome")
    val name: String? = null,

    @SerializedName(value = "slug")
    val slug: String? = null,

    @SerializedName(value = "tipo")
    val privacy: String? = null,

    @SerializedName(value = "mata_mata")
    val isKnockout: Boolean? = null,

    @SerializedName(value = "url_imagem")
    val urlImage: String? = null
)
