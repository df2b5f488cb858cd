/*
 * Wraps the league list found under the ligas key of the response.
 */
package com.selvoro.cartolafc.api.competitions.lastcreated.model

import com.google.gson.annotations.SerializedName

data class LastCreatedResponseModel(
    @SerializedName("ligas") val lastLeagues: List<LastCreatedLeagueModel>
)
