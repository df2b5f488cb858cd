/*
 * One athlete's score and lineup count for a given round, club and position.
 */
package com.selvoro.cartolafc.home.talbedor.repository

data class Ace(
    val nickName: String,
    val photo: String,
    val athleteId: Int,
    val roundId: Int,
    val clubId: Int,
    val positionId: Int,
    val score: Double,
    val lineupCount: Int
)
