/*
 * Carries up to three optional cache-invalidation IOExceptions for leagues, invitations and a
 * league.
 */
package app.league.events2

import java.io.IOException

data class LorveMexEmptyEvent(
    val myLeaguesInvalidCacheException: IOException?,
    val leagueInvitationInvalidCacheException: IOException?,
    val leagueInvalidCacheException: IOException?
)
