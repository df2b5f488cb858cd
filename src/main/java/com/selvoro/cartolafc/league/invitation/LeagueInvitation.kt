/*
 * One invitation message that links a league and a team. Its date is a nullable string.
 */
package com.selvoro.cartolafc.league.invitation

data class LeagueInvitation(
    val messageId: Int,
    val date: String?,
    val name: String,
    val league: LeagueFromInvitation,
    val team: TeamFromInvitation
)
