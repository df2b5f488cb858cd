/*
 * Gson model for the league-list response, mapping the JSON key ligas to lastLeagues.
 */
package com.selvoro.cartolafc.api.leagues.lasts.model

import com.selvoro.cartolafc.api.auth.league.model.LeagueModel
import com.google.gson.annotations.SerializedName

internal data class LastCreatedResponseModel(
		@SerializedName("ligas") val lastLeagues: List<LeagueModel>
)
