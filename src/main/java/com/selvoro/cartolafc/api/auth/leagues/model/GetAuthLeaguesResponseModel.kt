/*
 * Gson wrapper that maps the ligas array of the league-list response onto leagues.
 */
package com.selvoro.cartolafc.api.auth.leagues.model

import com.selvoro.cartolafc.api.auth.league.model.LeagueModel
import com.google.gson.annotations.SerializedName

data class GetAuthLeaguesResponseModel(@SerializedName("ligas") val leagues: List<LeagueModel>)
