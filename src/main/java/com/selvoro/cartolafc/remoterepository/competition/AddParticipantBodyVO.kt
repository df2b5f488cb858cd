/*
 * Moshi-mapped JSON body carrying a team id plus an opponent-leader flag that defaults to false.
 */
package com.selvoro.cartolafc.remoterepository.competition

import com.squareup.moshi.Json

data class AddParticipantBodyVO(
  @Json(name = "time_id") val teamId: Int,
  @Json(name = "lider_adversario") val isOpponentLeader: Boolean = false
)
