/*
 * Holds one challenge as an immutable Serializable value, pairing its round span and status with
 * the two competing squads and their result.
 */
package com.selvoro.cartolafc.challenge.entity

import java.io.Serializable

data class Challenge(
    val id: Int,
    val title: String,
    val description: String?,
    val ownerTeamId: Int,
    val rule: Int,
    val beginningRound: Int,
    val endRound: Int,
    val status: ChallengeStatusEnum,
    val type: String?,
    val createdAt: String?,
    val partnersSquad: ChallengeSquad,
    val opponentSquad: ChallengeSquad,
    val result: ChallengeResult
) : Serializable
