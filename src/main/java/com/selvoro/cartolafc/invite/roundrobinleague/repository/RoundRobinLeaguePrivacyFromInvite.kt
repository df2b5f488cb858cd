package com.selvoro.cartolafc.invite.roundrobinleague.repository

/**
 * Round Robin league privacy
 */
enum class RoundRobinLeaguePrivacyFromInvite {
    /**
     * Reordering these constants changes their ordinals.
     */
    OPENED,
    CLOSED,
    MODERATED
}
