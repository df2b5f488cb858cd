/*
 * Holds the slug string that Gson reads from the response's "slug" key.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague.slug.model

import com.google.gson.annotations.SerializedName

data class PostAuthRoundRobinLeagueResponseModel(
    @SerializedName("slug") val slug: String
)
