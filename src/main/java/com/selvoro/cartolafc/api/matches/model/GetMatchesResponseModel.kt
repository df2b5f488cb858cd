/*
 * Gson target for the matches response: the match list, clubs keyed by String, and the round
 * number, each nullable and defaulting to null.
 */
package com.selvoro.cartolafc.api.matches.model

import com.selvoro.cartolafc.api.clubs.model.ClubModel
import com.google.gson.annotations.SerializedName

data class GetMatchesResponseModel(
        @SerializedName("partidas") val matches: List<MatchModel>? = null,
        @SerializedName("clubes") val clubs: HashMap<String, ClubModel>? = null,
        @SerializedName("rodada") val round: Int? = null
)
