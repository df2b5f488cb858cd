/*
 * Top-level response body, holding a TornezoModel list plus lookup maps of matches, clubs and
 * championships.
 */
package com.selvoro.cartolafc.api.valsavio.model

import com.google.gson.annotations.SerializedName

/**
 * The map keys are JSON object field names, so they are always strings, and an Int id must go
 * through toString() before any lookup.
 */
data class GetValsavioResponseModel(
    @SerializedName("palpites")
    val valsavio: List<TornezoModel>? = null,
    @SerializedName("partidas")
    val matches: Map<String, TornezoMatchModel>? = null,
    @SerializedName("clubes")
    val clubs: Map<String, TornezoClubModel>? = null,
    @SerializedName("campeonatos")
    val championships: Map<String, TornezoChampionshipModel>? = null
)
