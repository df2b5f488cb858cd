/*
 * Holds invitations in two separate lists, sent and received.
 */
package com.selvoro.cartolafc.league.invitation

data class AllLeagueInvitations(
    val sent: List<LeagueInvitation>,
    val received: List<LeagueInvitation>
)
