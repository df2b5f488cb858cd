/*
 * Pairs a participant's acceptance status with a team that may be absent.
 */
package com.selvoro.cartolafc.challenge.entity

import java.io.Serializable

data class ChallengeParticipantTeam(
    val id: Int,
    val status: ChallengeParticipantTeamStatusEnum,
    val team: ChallengeTeam?
) : Serializable
