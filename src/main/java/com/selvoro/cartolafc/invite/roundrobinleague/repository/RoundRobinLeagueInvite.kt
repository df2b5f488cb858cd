package com.selvoro.cartolafc.invite.roundrobinleague.repository

/**
 * Invite for round-robin league
 */
data class RoundRobinLeagueInvite(
    val messageId: Int,
    val date: String? = null,
    val name: String,
    val league: RoundRobinLeagueFromInvite,
    val team: TeamFromRoundRobinLeagueInvite
)
