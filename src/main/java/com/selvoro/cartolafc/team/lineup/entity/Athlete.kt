/*
 * One player in a round, with club, position, status, price and scout data; score is nullable.
 */
package com.selvoro.cartolafc.team.lineup.entity

data class Athlete(
    val id: Int,
    val name: String,
    val slug: String,
    val nickName: String,
    val photoUrl: String,
    val roundId: Int,
    val club: Club,
    val position: Position,
    val status: Status,
    val score: Double?,
    val price: Double,
    val priceVariation: Double,
    val average: Double,
    val gamesPlayed: Int,
    val scout: Scout
)
