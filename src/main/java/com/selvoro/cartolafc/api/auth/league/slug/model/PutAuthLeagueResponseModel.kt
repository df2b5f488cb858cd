/*
 * Gson model for the reply to a league update, holding only the slug.
 */
package com.selvoro.cartolafc.api.auth.league.slug.model

import com.google.gson.annotations.SerializedName

data class PutAuthLeagueResponseModel(
    @SerializedName("slug")
    val slug: String
)
