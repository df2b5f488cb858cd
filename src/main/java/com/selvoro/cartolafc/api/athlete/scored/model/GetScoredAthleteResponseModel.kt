/*
 * Gson model of the scored-athletes reply, with athletes, clubs and positions held in maps keyed
 * by string id.
 */
package com.selvoro.cartolafc.api.athlete.scored.model

import com.selvoro.cartolafc.api.clubs.model.ClubModel
import com.selvoro.cartolafc.api.positions.model.PositionModel
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so a key missing from the JSON leaves its property
 * null.
 */
data class GetScoredAthleteResponseModel(
    @SerializedName("rodada") val round: Int? = null,
    @SerializedName("atletas") val athletes: HashMap<String, ScoredAthleteModel>? = null,
    @SerializedName("clubes") val clubs: HashMap<String, ClubModel>? = null,
    @SerializedName("posicoes") val positions: HashMap<String, PositionModel>? = null,
    @SerializedName("total_atletas") val total: Int? = null
)
