/*
 * Holds the league slug that league invites and request invites carry for navigation.
 */
package app.invite.model

data class LeagueInviteNavigationBundle(
    val leagueSlug: String
)
