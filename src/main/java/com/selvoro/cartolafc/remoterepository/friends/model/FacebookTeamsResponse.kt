/*
 * Wraps the friends' teams listed under the JSON key "times", defaulting to an empty list.
 */
package com.selvoro.cartolafc.remoterepository.friends.model

import com.squareup.moshi.Json

data class FacebookTeamsResponse(
    @Json(name = "times")
    val teams: List<Team> = emptyList()
)
