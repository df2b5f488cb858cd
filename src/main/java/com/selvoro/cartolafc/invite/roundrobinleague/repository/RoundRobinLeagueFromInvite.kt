package com.selvoro.cartolafc.invite.roundrobinleague.repository

/**
 * Represents a round-robin league received at a invite
 */
data class RoundRobinLeagueFromInvite(
    val id: Int,
    val name: String,
    val slug: String,
    val imageUrl: String,
    val privacy: RoundRobinLeaguePrivacyFromInvite,
    val creationDate: String? = null
)
