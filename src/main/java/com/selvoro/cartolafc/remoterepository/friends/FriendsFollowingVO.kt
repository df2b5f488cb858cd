/*
 * Holds the teams listed under the JSON key "seguidos"; the list is nullable, so callers must
 * handle its absence.
 */
package com.selvoro.cartolafc.remoterepository.friends

import com.selvoro.cartolafc.remoterepository.team.TeamInfoVO
import com.squareup.moshi.Json

data class FriendsFollowingVO(
    @Json(name = "seguidos")
    val followingTeamsVOList: List<TeamInfoVO>?
)
