/*
 * Models the market reply that all three market service interfaces return, built by Gson from JSON
 * with every part optional.
 */
package com.selvoro.cartolafc.api.athlete.market.model

import com.selvoro.cartolafc.api.athlete.model.AthleteModel
import com.selvoro.cartolafc.api.athlete.model.StatusModel
import com.selvoro.cartolafc.api.clubs.model.ClubModel
import com.selvoro.cartolafc.api.positions.model.PositionModel
import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Status, clubs and positions come as JSON objects and become String-keyed maps, while athletes
 * come as an array.
 */
data class GetAthleteMarketResponse(
    @SerializedName("atletas")
    val athletes: List<AthleteModel>? = null,
    @SerializedName("status")
    val statusList: HashMap<String, StatusModel>? = null,
    @SerializedName("clubes")
    val clubs: HashMap<String, ClubModel>? = null,
    @SerializedName("posicoes")
    val positions: HashMap<String, PositionModel>? = null
)
