/*
 * Gathers a challenge's per-round confrontations with the winning squad id and optional overall
 * scores.
 */
package com.selvoro.cartolafc.challenge.entity

import java.io.Serializable

data class ChallengeResult(
    val confrontationList: List<ChallengeConfrontation>,
    val winnerSquadId: Int,
    val scoreList: List<ChallengeScore>?
) : Serializable
