/*
 * Records one round's match between two squads by id, with nullable points and an optional
 * per-squad score list.
 */
package com.selvoro.cartolafc.challenge.entity

import java.io.Serializable

data class ChallengeConfrontation(
    val id: Int,
    val partnerSquadId: Int,
    val opponentSquadId: Int,
    val partnerSquadPoints: Double?,
    val opponentSquadPoints: Double?,
    val winnerSquadId: Int,
    val round: Int,
    val scoreList: List<ChallengeScore>?
) : Serializable
