/*
 * Pairs a squad id with an integer score, listed by confrontations and results.
 */
package com.selvoro.cartolafc.challenge.entity

import java.io.Serializable

data class ChallengeScore(
    val squadId: Int,
    val score: Int
) : Serializable
