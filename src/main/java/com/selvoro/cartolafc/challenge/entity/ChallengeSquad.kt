/*
 * Immutable, Java-serializable squad record holding its leader id and acceptance status.
 */
package com.selvoro.cartolafc.challenge.entity

import java.io.Serializable

data class ChallengeSquad(val id: Int,
                          val leaderId: Int,
                          val status: ChallengeSquadStatusEnum,
                          val participantTeamList: List<ChallengeParticipantTeam>?) : Serializable
