/*
 * Wraps the followed teams listed under the JSON key "seguidos", defaulting to an empty list.
 */
package com.selvoro.cartolafc.remoterepository.friends.model

import com.squareup.moshi.Json

data class FollowingTeamsResponse(
    @Json(name = "seguidos")
    val following: List<Team> = emptyList()
)
