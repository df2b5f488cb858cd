package com.selvoro.cartolafc.invite.roundrobinleague.repository

/**
 * User team received at round-robin league invitation
 */
data class TeamFromRoundRobinLeagueInvite(
    val name: String,
    val playerName: String
)
