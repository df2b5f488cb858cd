/*
 * Moshi-mapped participant entry pairing a team id and status string with nested team info.
 */
package com.selvoro.cartolafc.remoterepository.competition

import com.selvoro.cartolafc.remoterepository.team.TeamInfoVO
import com.squareup.moshi.Json

data class HeadToHeadParticipantVO(
  @Json(name = "time_id") val teamId: Int,
  @Json(name = "status") val status: String,
  @Json(name = "time") val teamInfoVO: TeamInfoVO
)
