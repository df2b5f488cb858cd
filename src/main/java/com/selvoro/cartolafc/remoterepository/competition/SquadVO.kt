/*
 * Moshi model of one squad: its id, leader team id, status string and member list, which is null
 * when absent.
 */
package com.selvoro.cartolafc.remoterepository.competition

import com.squareup.moshi.Json

data class SquadVO(
    @Json(name = "equipe_id") val id: Int,
    @Json(name = "time_lider_id") val leaderTeamId: Int,
    @Json(name = "status") val status: String,
    @Json(name = "integrantes") val participantList: List<HeadToHeadParticipantVO>?
)
