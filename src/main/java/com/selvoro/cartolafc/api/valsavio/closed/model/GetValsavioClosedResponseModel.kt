/*
 * Top-level body of the closed-results call: a list of entries plus lookup maps keyed by string
 * ids.
 */
package com.selvoro.cartolafc.api.valsavio.closed.model

import com.selvoro.cartolafc.api.valsavio.model.TornezoChampionshipModel
import com.selvoro.cartolafc.api.valsavio.model.TornezoClubModel
import com.google.gson.annotations.SerializedName

/**
 * The maps use JSON object keys, which are strings, so an Int id such as a matchId of 42 must be
 * turned into "42" before lookup.
 */
data class GetValsavioClosedResponseModel(

        @SerializedName("palpites") val valsavio: List<ClosedTornezoModel>? = null,
        @SerializedName("partidas") val matches: Map<String, ClosedTornezoMatchModel>? = null,
        @SerializedName("clubes") val clubs: Map<String, TornezoClubModel>? = null,
        @SerializedName("campeonatos") val championships: Map<String, TornezoChampionshipModel>? = null

)
