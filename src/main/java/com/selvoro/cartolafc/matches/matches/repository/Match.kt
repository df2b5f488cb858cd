/*
 * Describes one fixture between a home club and a visiting club, with round, status and broadcast
 * details.
 */
package com.selvoro.cartolafc.matches.matches.repository

data class Match(
    val id: Int,
    val championshipId: Int,
    val houseClub: Club,
    val visitingClub: Club,
    val date: String,
    val local: String,
    val isValid: Boolean,
    val transmission: Transmission,
    val round: Int,
    val status: MatchStatus,
)
